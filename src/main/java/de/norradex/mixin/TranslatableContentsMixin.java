/*
 * Limits how far translatable chat contents can expand. Every read of ComponentSerialization.CODEC
 * in the class's static initializer receives a DepthAwareCodec wrapper with a depth of 4. During
 * getArgument, each argument index is counted in a map held per instance and per thread: a
 * component return may happen at most twice and a string return at most four times for an index
 * before a TranslatableFormatException is thrown. The map is dropped when decompose finishes, so
 * the counts span one decomposition.
 */
package de.norradex.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.mojang.serialization.Codec;

import de.norradex.util.DepthAwareCodec;

import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.network.chat.contents.TranslatableFormatException;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TranslatableContents.class)
public abstract class TranslatableContentsMixin {

  /**
   * Depth handed to DepthAwareCodec; what the depth counts is decided inside that class.
   */
  @Unique
  private static final int MAX_TRANSLATE_DEPTH = 4;

  /**
   * Highest count an index may reach when checked at the string return.
   */
  @Unique
  private static final int MAX_STRING_REFERENCES = 4;

  /**
   * Highest count an index may reach when checked at the component return.
   */
  @Unique
  private static final int MAX_COMPONENT_REFERENCES = 2;

  /**
   * Per-thread map from argument index to use count. It is cleared whenever decompose ends, so the
   * counts hold for one decomposition.
   */
  @Unique
  private final ThreadLocal<Int2IntOpenHashMap> references = ThreadLocal.withInitial(() -> new Int2IntOpenHashMap(MAX_STRING_REFERENCES));

  /**
   * Swaps the value loaded by the GETSTATIC of ComponentSerialization.CODEC in the static
   * initializer, so whatever the initializer builds from it gets the wrapper.
   */
  @ModifyExpressionValue(
      method = "<clinit>",
      at = @At(value = "FIELD", target = "Lnet/minecraft/network/chat/ComponentSerialization;CODEC:Lcom/mojang/serialization/Codec;", opcode = Opcodes.GETSTATIC)
  )
  private static Codec<Component> clinit$CODEC(Codec<Component> original) {
    return new DepthAwareCodec<>(original, MAX_TRANSLATE_DEPTH);
  }

  @Inject(
      method = "decompose",
      at = @At("TAIL")
  )
  private void decomposeTemplate(CallbackInfo ci) {
    // remove discards this thread's map; the next get builds a new empty one through withInitial.
    references.remove();
  }

  /**
   * ordinal 0 is the first return in getArgument, counted here as a component argument; both
   * returns add to the same map entry for an index.
   */
  @Inject(
      method = "getArgument",
      at = @At(value = "RETURN", ordinal = 0)
  )
  private void getArgument$component(int index, CallbackInfoReturnable<FormattedText> cir) {
    // Count how often this argument index has been referenced
    var refCount = references.get().compute(index, (k, v) -> v == null ? 1 : v + 1);
    // Counts start at 1, so with a limit of 2 the first and second lookups of an index pass and
    // the third throws.
    if (refCount > MAX_COMPONENT_REFERENCES) {
      throw new TranslatableFormatException((TranslatableContents)(Object) this, "Argument " + index + " referenced too many times");
    }
  }
  /**
   * ordinal 1 is the second return in getArgument, counted here as a string argument.
   */
  @Inject(
      method = "getArgument",
      at = @At(value = "RETURN", ordinal = 1)
  )
  private void getArgument$string(int index, CallbackInfoReturnable<FormattedText> cir) {
    // Count how often this argument index has been referenced
    var refCount = references.get().compute(index, (k, v) -> v == null ? 1 : v + 1);
    // With a limit of 4 the fifth lookup of an index throws; earlier component returns for the
    // same index also count toward this total.
    if (refCount > MAX_STRING_REFERENCES) {
      throw new TranslatableFormatException((TranslatableContents)(Object) this, "Argument " + index + " referenced too many times");
    }
  }
}
