/*
 * Builds and updates the layered background of a MaterialButton. buildBackground turns the stored
 * shape, tint, stroke, inset, ripple and elevation fields into a RippleDrawable. Its content is an
 * InsetDrawable around a two-layer LayerDrawable, with a surface-stroke layer at index 0 and the
 * main tinted layer at index 1, plus a separate shape drawable. getDrawableLayer reads those two
 * layers back, so updateShapeAppearance and updateColors change no layer until buildBackground has
 * run. updateInsets changes the top and bottom insets and rebuilds unless paddingApplied is set.
 */
package app.materialbutton;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import app.onloc.android.R;

import b.b0_2;

import com.google.android.material.button.MaterialButton;

import z8.MaterialShapeDrawable;
import z8.ShapeAppearanceModel;
import z8.h;
import z8.x_2;
import z8.z_2;

/** Helper class to set attributes of a MaterialButton. */
public final class MaterialButtonHelper
{
    public final MaterialButton button;

    /**
     * Insets of the InsetDrawable built in buildBackground; updateInsets changes only top and
     * bottom.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int cornerRadius;

    /**
     * Shared by the main and surface layers; updateColors re-applies it to both.
     */
    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    public int elevation;

    /**
     * When set, it is applied through n to every shape drawable and takes precedence over
     * shapeModel in updateShapeAppearance.
     */
    public z_2 shapeAppearance;
    public MaterialShapeDrawable foregroundDrawable;
    public o4.f_2 shapeOverlay;
    /**
     * Assigned to the main layer's J field, and only in buildBackground; the other drawables never
     * receive it.
     */
    public b0_2 colorOverlay;
    /**
     * When true, the surface layer's stroke uses the theme's colorSurface attribute; otherwise it
     * uses color 0.
     */
    public boolean surfaceColorEnabled = false;

    /**
     * When true, updateInsets records the new insets but skips the rebuild, so they reach the
     * drawable only at the next buildBackground.
     */
    public boolean paddingApplied = false;
    public boolean backgroundEnabled = true;
    public boolean toggled;
    public boolean frozen = false;

    /**
     * Base shape for every drawable created in buildBackground, and the fallback in
     * updateShapeAppearance when shapeAppearance is null.
     */
    public ShapeAppearanceModel shapeModel;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeModel)
    {
        button = materialButton;
        this.shapeModel = shapeModel;
    }

    /** Returns the surface-colored stroke layer when flag is set, otherwise the main background layer. */
    public final MaterialShapeDrawable getDrawableLayer(boolean flag)
    {
        LayerDrawable layerdrawable = rippleDrawable;
        if (layerdrawable != null && rippleDrawable.getNumberOfLayers() > 0)
        {
            // flag false returns layer 1, the main tinted layer; flag true returns layer 0, the
            // surface stroke layer; null comes back before buildBackground has set rippleDrawable.
            return (MaterialShapeDrawable)((LayerDrawable)((InsetDrawable)rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(flag ^ true ? 1 : 0);
        } else
        {
            return null;
        }
    }

    /** Sets the top and bottom insets while keeping the content in place. */
    public final void updateInsets(int i, int j)
    {
        // Padding is read before the rebuild and shifted by the inset change: insetTop going from
        // 4 to 10 with top padding 20 gives 26, and the bottom works the same way.
        int k = button.getPaddingStart();
        int l = button.getPaddingTop();
        int i1 = button.getPaddingEnd();
        int j1 = button.getPaddingBottom();
        int k1 = insetTop;
        int l1 = insetBottom;
        insetBottom = j;
        insetTop = i;
        if (!paddingApplied)
        {
            buildBackground();
        }
        button.setPaddingRelative(k, l + i - k1, i1, j1 + j - l1);
    }

    /** Set the button's Material background programmatically. */
    public final void buildBackground()
    {
        // Main layer: tinted with tintList and tintMode, and given the configured stroke width and
        // color.
        MaterialShapeDrawable materialshapedrawable = new MaterialShapeDrawable(shapeModel);
        if (shapeAppearance != null)
        {
            materialshapedrawable.n(shapeAppearance);
        }

        if (shapeOverlay != null)
        {
            materialshapedrawable.k(shapeOverlay);
        }
        if (colorOverlay != null)
        {
            materialshapedrawable.J = colorOverlay;
        }

        materialshapedrawable.j(button.getContext());
        materialshapedrawable.setTintList(tintList);
        if (tintMode != null)
        {
            materialshapedrawable.setTintMode(tintMode);
        }
        materialshapedrawable.j.k = strokeWidth;
        materialshapedrawable.invalidateSelf();
        h state = materialshapedrawable.j;
        // The stroke color is replaced only when the reference differs, and onStateChange then
        // re-resolves it against the current drawable state.
        if (state.e != strokeColor)
        {
            state.e = strokeColor;
            materialshapedrawable.onStateChange(materialshapedrawable.getState());
        }
        // Surface layer: same shape and stroke width but tint 0, placed under the main layer at
        // index 0.
        MaterialShapeDrawable materialshapedrawable1 = new MaterialShapeDrawable(shapeModel);
        if (shapeAppearance != null)
        {
            materialshapedrawable1.n(shapeAppearance);
        }

        if (shapeOverlay != null)
        {
            materialshapedrawable1.k(shapeOverlay);
        }
        materialshapedrawable1.setTint(0);
        int surfaceColor = surfaceColorEnabled ? r0.b_2.i(button, R.attr.colorSurface) : 0;
        materialshapedrawable1.j.k = strokeWidth;
        materialshapedrawable1.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
        h state1 = materialshapedrawable1.j;
        if (state1.e != surfaceStroke)
        {
            state1.e = surfaceStroke;
            materialshapedrawable1.onStateChange(materialshapedrawable1.getState());
        }
        // The foreground drawable is kept in a field, while the two layers are later reached
        // through getDrawableLayer.
        foregroundDrawable = new MaterialShapeDrawable(shapeModel);
        if (shapeAppearance != null)
        {
            foregroundDrawable.n(shapeAppearance);
        }

        if (shapeOverlay != null)
        {
            foregroundDrawable.k(shapeOverlay);
        }
        foregroundDrawable.setTint(-1);
        // Order matters: getDrawableLayer maps flag true to index 0 and false to index 1, so
        // swapping these would swap which layer each update touches.
        LayerDrawable layerdrawable = new LayerDrawable((new Drawable[] {
            materialshapedrawable1, materialshapedrawable
        }));
        ColorStateList colorstatelist = rippleColor;
        Object obj = colorstatelist;
        if (colorstatelist == null)
        {
            // A null rippleColor is replaced by ColorStateList.valueOf(0) before the
            // RippleDrawable is built.
            obj = ColorStateList.valueOf(0);
        }
        rippleDrawable = new RippleDrawable(((ColorStateList) (obj)), new InsetDrawable(layerdrawable, insetLeft, insetTop, insetRight, insetBottom), foregroundDrawable);
        button.setInternalBackground(rippleDrawable);
        // Elevation and the button's current drawable state are applied to the main layer only
        // after installation, because getDrawableLayer reads it back from rippleDrawable.
        materialshapedrawable1 = getDrawableLayer(false);
        if (materialshapedrawable1 != null)
        {
            materialshapedrawable1.l(elevation);
            materialshapedrawable1.setState(button.getDrawableState());
        }
    }

    /** Update the Material Shape represented by the MaterialButton. If ShapeAppearance if defined, the shape is built
     from this source. */
    public final void updateShapeAppearance()
    {
        // For each layer, shapeAppearance is used when set, otherwise shapeModel, and shapeOverlay
        // is applied afterwards.
        MaterialShapeDrawable materialshapedrawable = getDrawableLayer(false);
        if (materialshapedrawable != null)
        {
            if (shapeAppearance != null)
            {
                materialshapedrawable.n(shapeAppearance);
            } else
            {
                materialshapedrawable.setShapeAppearanceModel(shapeModel);
            }
            if (shapeOverlay != null)
            {
                materialshapedrawable.k(shapeOverlay);
            }
        }
        MaterialShapeDrawable materialshapedrawable1 = getDrawableLayer(true);
        if (materialshapedrawable1 != null)
        {
            if (shapeAppearance != null)
            {
                materialshapedrawable1.n(shapeAppearance);
            } else
            {
                materialshapedrawable1.setShapeAppearanceModel(shapeModel);
            }
            if (shapeOverlay != null)
            {
                materialshapedrawable1.k(shapeOverlay);
            }
        }
        x_2 obj;
        // Takes the ripple's layer 2 when there are more than two layers, otherwise layer 1; with
        // one layer or no ripple, nothing further is updated.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1)
        {
            if (rippleDrawable.getNumberOfLayers() > 2)
            {
                obj = (x_2)rippleDrawable.getDrawable(2);
            } else
            {
                obj = (x_2)rippleDrawable.getDrawable(1);
            }
        } else
        {
            obj = null;
        }
        if (obj != null)
        {
            // This drawable always gets shapeModel first; if it is a MaterialShapeDrawable,
            // shapeAppearance and shapeOverlay are then applied over it.
            obj.setShapeAppearanceModel(shapeModel);
            if (obj instanceof MaterialShapeDrawable)
            {
                MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable)obj;
                if (shapeAppearance != null)
                {
                    shapeDrawable.n(shapeAppearance);
                }

                if (shapeOverlay != null)
                {
                    shapeDrawable.k(shapeOverlay);
                }
            }
        }
    }

    /** Updates the strokes of the background layers. */
    public final void updateColors()
    {
        MaterialShapeDrawable materialshapedrawable = getDrawableLayer(false);
        MaterialShapeDrawable materialshapedrawable1 = getDrawableLayer(true);
        // The surface layer is touched only when the main layer exists; both get strokeWidth, and
        // the surface stroke is rebuilt from colorSurface or 0 on each call.
        if (materialshapedrawable != null)
        {
            materialshapedrawable.j.k = strokeWidth;
            materialshapedrawable.invalidateSelf();
            h state = materialshapedrawable.j;
            if (state.e != strokeColor)
            {
                state.e = strokeColor;
                materialshapedrawable.onStateChange(materialshapedrawable.getState());
            }
            if (materialshapedrawable1 != null)
            {
                int i;
                if (surfaceColorEnabled)
                {
                    i = r0.b_2.i(button, R.attr.colorSurface);
                } else
                {
                    i = 0;
                }
                materialshapedrawable1.j.k = strokeWidth;
                materialshapedrawable1.invalidateSelf();
                ColorStateList surfaceStroke = ColorStateList.valueOf(i);
                h state1 = materialshapedrawable1.j;
                if (state1.e != surfaceStroke)
                {
                    state1.e = surfaceStroke;
                    materialshapedrawable1.onStateChange(materialshapedrawable1.getState());
                }
            }
        }
    }

}
