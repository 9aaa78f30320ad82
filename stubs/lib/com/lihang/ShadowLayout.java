// Stand-in for com.lihang:ShadowLayout, which no registry here serves: a FrameLayout whose
// background colour, stroke colour and stroke width the callers set, drawn as one rounded shape.
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Paints no shadow, unlike the library's ShadowLayout; each setter redraws one rounded 6 dp
 * rectangle from the fill colour, stroke colour and rounded stroke width.
 */
public class ShadowLayout extends FrameLayout {
  private final GradientDrawable shape = new GradientDrawable();
  private int layoutBackground = Color.TRANSPARENT;
  private int strokeColor = Color.TRANSPARENT;
  private float strokeWidth;

  public ShadowLayout(Context context) {
    this(context, null);
  }

  public ShadowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (getBackground() instanceof ColorDrawable) {
      layoutBackground = ((ColorDrawable) getBackground()).getColor();
    }
    shape.setCornerRadius(6 * getResources().getDisplayMetrics().density);
    apply();
  }

  public void setLayoutBackground(int color) {
    layoutBackground = color;
    apply();
  }

  public void setStrokeColor(int color) {
    strokeColor = color;
    apply();
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public void setStrokeWidth(float width) {
    strokeWidth = width;
    apply();
  }

  private void apply() {
    shape.setColor(layoutBackground);
    shape.setStroke(Math.round(strokeWidth), strokeColor);
    setBackground(shape);
  }
}
