package com.hy.android.lib_permissions;

public final class R {
  private R() {}

  public static final class anim {
    public static int permissions_dialog_enter = 0x7f01002a;

    public static int permissions_dialog_exit = 0x7f01002b;

    private anim() {}
  }

  public static final class drawable {
    public static int permissions_bg_r15_ffffff = 0x7f0700e8;

    private drawable() {}
  }

  public static final class id {
    public static int iv_outside = 0x7f080126;

    public static int tv_content = 0x7f08024e;

    public static int tv_title = 0x7f08025b;

    private id() {}
  }

  public static final class layout {
    public static int permissions_activity_permission_request = 0x7f0b0079;

    private layout() {}
  }

  public static final class style {
    public static int PermissionsDialogActivityStyle = 0x7f110137;

    public static int PermissionsDialogAnimation = 0x7f110138;

    private style() {}
  }
}
