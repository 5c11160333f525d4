// Brigadier stand-in.
package com.mojang.brigadier;

/**
 * As a record, toString gives the record form, whereas Brigadier's LiteralMessage.toString returns
 * the text itself.
 */
public record LiteralMessage(String getString) implements Message {
}
