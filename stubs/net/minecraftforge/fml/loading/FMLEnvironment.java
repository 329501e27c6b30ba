// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
  public static Dist dist = Dist.DEDICATED_SERVER; // final in Forge; set by the host
}
