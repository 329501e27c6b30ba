// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

public class Blocks {
  public static final Block f_50016_ = new Block(0.0F, false), f_50069_ = new Block(1.5F, false);
  public static final Block f_50493_ = new Block(0.5F, false), f_50752_ = new Block(-1.0F, false);
  public static final Block f_50087_ = new Block(2.5F, true);
}
