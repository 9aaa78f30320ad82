package androidx.recyclerview;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int fastScrollEnabled = 0x7f0301eb;

    public static int fastScrollHorizontalThumbDrawable = 0x7f0301ec;

    public static int fastScrollHorizontalTrackDrawable = 0x7f0301ed;

    public static int fastScrollVerticalThumbDrawable = 0x7f0301ee;

    public static int fastScrollVerticalTrackDrawable = 0x7f0301ef;

    public static int layoutManager = 0x7f0302aa;

    public static int recyclerViewStyle = 0x7f030400;

    public static int reverseLayout = 0x7f030406;

    public static int spanCount = 0x7f030444;

    public static int stackFromEnd = 0x7f030456;

    private attr() {
    }
  }

  public static final class dimen {
    public static int fastscroll_default_thickness = 0x7f060095;

    public static int fastscroll_margin = 0x7f060096;

    public static int fastscroll_minimum_range = 0x7f060097;

    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f06009f;

    public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0600a0;

    public static int item_touch_helper_swipe_escape_velocity = 0x7f0600a1;

    private dimen() {
    }
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation = 0x7f08011e;

    private id() {
    }
  }

  public static final class styleable {
    public static int RecyclerView_android_clipToPadding = 0x00000001;

    public static int RecyclerView_android_descendantFocusability = 0x00000002;

    public static int RecyclerView_android_orientation = 0x00000000;

    public static int RecyclerView_fastScrollEnabled = 0x00000003;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;

    public static int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;

    public static int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;

    public static int RecyclerView_layoutManager = 0x00000008;

    public static int RecyclerView_reverseLayout = 0x00000009;

    public static int RecyclerView_spanCount = 0x0000000a;

    public static int RecyclerView_stackFromEnd = 0x0000000b;

    /**
     * <p>Attributes that can be used with a RecyclerView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #RecyclerView_android_clipToPadding android:clipToPadding}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_android_descendantFocusability android:descendantFocusability}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_android_orientation android:orientation}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_fastScrollEnabled androidx.recyclerview:fastScrollEnabled}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_fastScrollHorizontalThumbDrawable androidx.recyclerview:fastScrollHorizontalThumbDrawable}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_fastScrollHorizontalTrackDrawable androidx.recyclerview:fastScrollHorizontalTrackDrawable}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_fastScrollVerticalThumbDrawable androidx.recyclerview:fastScrollVerticalThumbDrawable}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_fastScrollVerticalTrackDrawable androidx.recyclerview:fastScrollVerticalTrackDrawable}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_layoutManager androidx.recyclerview:layoutManager}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_reverseLayout androidx.recyclerview:reverseLayout}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_spanCount androidx.recyclerview:spanCount}</code></td><td></td></tr>
     * <tr><td><code>{@link #RecyclerView_stackFromEnd androidx.recyclerview:stackFromEnd}</code></td><td></td></tr>
     * </table>
     * @see #RecyclerView_android_clipToPadding
     * @see #RecyclerView_android_descendantFocusability
     * @see #RecyclerView_android_orientation
     * @see #RecyclerView_fastScrollEnabled
     * @see #RecyclerView_fastScrollHorizontalThumbDrawable
     * @see #RecyclerView_fastScrollHorizontalTrackDrawable
     * @see #RecyclerView_fastScrollVerticalThumbDrawable
     * @see #RecyclerView_fastScrollVerticalTrackDrawable
     * @see #RecyclerView_layoutManager
     * @see #RecyclerView_reverseLayout
     * @see #RecyclerView_spanCount
     * @see #RecyclerView_stackFromEnd
     */
    public static int[] RecyclerView = {
      0x010100c4, 0x010100eb, 0x010100f1,
      0x7f0301eb, 0x7f0301ec, 0x7f0301ed,
      0x7f0301ee, 0x7f0301ef, 0x7f0302aa,
      0x7f030406, 0x7f030444, 0x7f030456
    };

    private styleable() {
    }
  }
}
