/*
 * Common entry point of the mod; on initialization it only logs a greeting through a logger named
 * after the mod id.
 */
package de.norradex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UsefulMod implements ModInitializer {
  public static final String MOD_ID = "useful";
  public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

  @Override
  public void onInitialize() {
    LOGGER.info("Useful Mod!");
  }
}
