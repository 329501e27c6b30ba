// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
  double[] min, max;

  public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
    min = new double[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
    max = new double[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
  }
  private static double[] of(Vec3 v) { return new double[] {v.f_82479_(), v.f_82480_(), v.f_82481_()}; }
  private AABB with(double[] d, double grow) {
    double[] lo = new double[3], hi = new double[3];
    for (int i = 0; i < 3; i++) { lo[i] = min[i] + Math.min(d[i], 0.0D) - grow; hi[i] = max[i] + Math.max(d[i], 0.0D) + grow; }
    return new AABB(lo[0], lo[1], lo[2], hi[0], hi[1], hi[2]);
  }
  public AABB m_82369_(Vec3 direction) { return with(of(direction), 0.0D); }
  public AABB m_82400_(double amount) { return with(new double[3], amount); }
  public boolean m_82381_(AABB o) {
    for (int i = 0; i < 3; i++) if (min[i] >= o.max[i] || max[i] <= o.min[i]) return false;
    return true;
  }
  public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
    double[] start = of(from), d = of(to.m_82546_(from));
    double enter = 0.0D, exit = 1.0D;
    for (int i = 0; i < 3; i++) {
      if (d[i] == 0.0D) { if (start[i] < min[i] || start[i] > max[i]) return Optional.empty(); continue; }
      double t1 = (min[i] - start[i]) / d[i], t2 = (max[i] - start[i]) / d[i];
      enter = Math.max(enter, Math.min(t1, t2));
      exit = Math.min(exit, Math.max(t1, t2));
    }
    // A start inside the box returns the start point here, where Minecraft's clip finds no entry
    // face and returns empty.
    return enter <= exit ? Optional.of(from.m_82549_(to.m_82546_(from).m_82490_(enter))) : Optional.empty();
  }
}
