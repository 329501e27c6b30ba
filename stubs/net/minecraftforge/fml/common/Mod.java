// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml.common;

public @interface Mod {
  String value();
}
