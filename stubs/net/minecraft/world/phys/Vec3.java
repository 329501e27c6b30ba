// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record Vec3(double f_82479_, double f_82480_, double f_82481_) {
  public static final Vec3 f_82478_ = new Vec3(0.0D, 0.0D, 0.0D);

  public static Vec3 m_82512_(BlockPos pos) { return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D); }
  public static Vec3 m_82498_(float xRot, float yRot) {
    double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
    return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
  }
  public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
  public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }
  public Vec3 m_82546_(Vec3 v) { return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_); }
  public Vec3 m_82490_(double k) { return new Vec3(f_82479_ * k, f_82480_ * k, f_82481_ * k); }
  public double m_82526_(Vec3 v) { return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_; }
  public double m_82553_() { return Math.sqrt(m_82526_(this)); }
  public Vec3 m_82541_() { return m_82553_() < 1.0E-4D ? f_82478_ : m_82490_(1.0D / m_82553_()); }
  public double m_82557_(Vec3 v) { return m_82546_(v).m_82526_(m_82546_(v)); }
  public double m_82554_(Vec3 v) { return Math.sqrt(m_82557_(v)); }
  /**
   * Rounds to two decimals, while Minecraft prints full doubles.
   */
  public String toString() { return String.format("(%.2f, %.2f, %.2f)", f_82479_, f_82480_, f_82481_); }
}
