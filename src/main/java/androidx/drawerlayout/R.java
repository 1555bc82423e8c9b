package androidx.drawerlayout;

public final class R {

  private R() {}

  public static final class attr {
    public static int drawerLayoutStyle = 0x7F0401A4;
    public static int elevation = 0x7F0401AD;

    private attr() {}
  }

  public static final class dimen {
    public static int def_drawer_elevation = 0x7F070061;

    private dimen() {}
  }

  public static final class styleable {

    private styleable() {}

    public static int[] DrawerLayout = {
      0x7F0401AD
    };
    public static int DrawerLayout_elevation = 0;
  }
}
