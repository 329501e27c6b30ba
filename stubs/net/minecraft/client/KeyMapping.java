// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

public class KeyMapping {
  String name;
  int clickCount;

  public KeyMapping(String name, int keyCode, String category) { this.name = name; }
  public String m_90860_() { return name; }
  public boolean m_90859_() { return clickCount > 0 && clickCount-- > 0; }
  public void click() { clickCount++; }
}
