/*
 * Builds StateListDrawable selectors that swap between a normal look and a pressed look, with 500
 * ms fades. One constructor takes two ready drawables; the others load SVG icon files through
 * SvgDrawable and register the pressed look for the pressed and focused states. Most of them tint
 * the loaded copies with PorterDuff SRC_IN, using colors from a ColorScheme, a SchemaItem or int
 * arguments. The empty state set is added after the specific ones, because a StateListDrawable
 * uses the first matching entry and the empty set matches everything. File-based constructors
 * catch OutOfMemoryError and keep any states already added.
 */
package pl.galvafen.app.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;

import app.svg.SvgDrawable;
import app.startup.App;

import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.start_section.b.a.ColorScheme;
import pl.galvafen.app.start_section.config.AppConfig;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Common class for dynamic creation of pressed drawable states handling.
 * <p>Also standardizes some common pressed effects behaviour.</p>
 */
public class PressedEffectDrawable extends StateListDrawable {

    /**
     * Pressed and hovered both show pressedDrawable, and the empty state set added last is the
     * fallback for any other state.
     */
    public PressedEffectDrawable(Drawable normalDrawable, Drawable pressedDrawable) {

        setExitFadeDuration(500);
        setEnterFadeDuration(500);

        addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        addState(new int[]{android.R.attr.state_hovered}, pressedDrawable);
        addState(new int[]{}, normalDrawable);
    }

    /**
     * Both copies are sized with setSize(height, width), in that argument order. The pressed copy
     * is tinted with the scheme's click color and the normal copy with its pictogram color. A null
     * iconFile adds no states, and a null result from getDrawable skips only that state.
     */
    public PressedEffectDrawable(Context context, File iconFile, int width, int height, ColorScheme resource) {
        try {
            if (iconFile != null) {

                SvgDrawable svgDrawable2 = new SvgDrawable(iconFile.getAbsolutePath());
                svgDrawable2.setSize(height, width);
                Drawable pressedDrawable = svgDrawable2.getDrawable(context);
                if (pressedDrawable != null) {

                    // SRC_IN keeps the icon's alpha outline and fills it with the single given
                    // color, so a multicolored SVG becomes one flat color.
                    pressedDrawable.setColorFilter(resource.getClickColor(), PorterDuff.Mode.SRC_IN);

                    // get() is read while pressedDrawable still refers to the object, so it
                    // returns that same drawable, which addState then holds.
                    WeakReference<Drawable> weakReference = new WeakReference<>(pressedDrawable);
                    addState(new int[]{android.R.attr.state_pressed}, weakReference.get());
                    addState(new int[]{android.R.attr.state_focused}, weakReference.get());

                }
                // A second SvgDrawable from the same file gives the normal state its own Drawable.
                // Reusing the pressed one and tinting it again would change the color of both
                // states, since a drawable has a single color filter.
                SvgDrawable svgDrawable = new SvgDrawable(iconFile.getAbsolutePath());
                svgDrawable.setSize(height, width);
                Drawable normalDrawable = svgDrawable.getDrawable(context);
                if (normalDrawable != null) {
                    normalDrawable.setColorFilter(resource.getPictogramColor(), PorterDuff.Mode.SRC_IN);
                    WeakReference<Drawable> weakReference2 = new WeakReference<>(normalDrawable);
                    addState(new int[]{}, weakReference2.get());
                }
            }
            // Fades are set only if no OutOfMemoryError was thrown above; a failure keeps any
            // states already added but sets no fade durations.
            setEnterFadeDuration(500);
            setExitFadeDuration(500);
        } catch (OutOfMemoryError e) {
            Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
        }
    }

    /**
     * Despite the local names, the first drawable loaded is tinted with the click color and used
     * for pressed and focused. The second is tinted with the pictogram color and used as the
     * default, matching the other ColorScheme constructor.
     */
    public PressedEffectDrawable(Context context, File iconFile, ColorScheme resource) {
        try {
            if (iconFile != null) {

                SvgDrawable svgDrawable = new SvgDrawable(iconFile.getAbsolutePath());
                Drawable normalDrawable = svgDrawable.getDrawable(context);
                if (normalDrawable != null) {
                    normalDrawable.setColorFilter(resource.getClickColor(), PorterDuff.Mode.SRC_IN);
                    WeakReference<Drawable> weakReference = new WeakReference<>(normalDrawable);
                    addState(new int[]{android.R.attr.state_pressed}, weakReference.get());

                    addState(new int[]{android.R.attr.state_focused}, weakReference.get());

                }

                SvgDrawable svgDrawable2 = new SvgDrawable(iconFile.getAbsolutePath());
                Drawable pressedDrawable = svgDrawable2.getDrawable(context);
                if (pressedDrawable != null) {
                    pressedDrawable.setColorFilter(resource.getPictogramColor(), PorterDuff.Mode.SRC_IN);
                    WeakReference<Drawable> weakReference2 = new WeakReference<>(pressedDrawable);
                    addState(new int[]{}, weakReference2.get());

                }
            }
            setEnterFadeDuration(500);
            setExitFadeDuration(500);
        } catch (OutOfMemoryError e) {
            Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
        }
    }

    public PressedEffectDrawable(Context context, File iconFile) {
        try {
            if (iconFile != null) {
                // The ColorScheme is read from the application settings, and only when iconFile is
                // not null; the tinting then follows the constructor that takes a ColorScheme.
                ColorScheme resource = App.getInstance().getSettings().getOthersElements();

                SvgDrawable svgDrawable = new SvgDrawable(iconFile.getAbsolutePath());
                Drawable normalDrawable = svgDrawable.getDrawable(context);
                if (normalDrawable != null) {
                    normalDrawable.setColorFilter(resource.getClickColor(), PorterDuff.Mode.SRC_IN);
                    WeakReference<Drawable> weakReference = new WeakReference<>(normalDrawable);
                    addState(new int[]{android.R.attr.state_pressed}, weakReference.get());

                    addState(new int[]{android.R.attr.state_focused}, weakReference.get());

                }

                SvgDrawable svgDrawable2 = new SvgDrawable(iconFile.getAbsolutePath());
                Drawable pressedDrawable = svgDrawable2.getDrawable(context);
                if (pressedDrawable != null) {
                    pressedDrawable.setColorFilter(resource.getPictogramColor(), PorterDuff.Mode.SRC_IN);
                    WeakReference<Drawable> weakReference2 = new WeakReference<>(pressedDrawable);
                    addState(new int[]{}, weakReference2.get());

                }
            }
            setEnterFadeDuration(500);
            setExitFadeDuration(500);
        } catch (OutOfMemoryError e) {
            Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
        }
    }

    /**
     * Uses two separate files, taking the pressed look from iconFile and the normal look from
     * iconFileNormal, with no tint. Either file may be null, which leaves out only its own states.
     */
    public PressedEffectDrawable(Context context, File iconFileNormal, File iconFile) {
        try {
            if (iconFile != null) {

                SvgDrawable svgDrawable2 = new SvgDrawable(iconFile.getAbsolutePath());
                Drawable pressedDrawable = svgDrawable2.getDrawable(context);

                WeakReference<Drawable> weakReference = new WeakReference<>(pressedDrawable);
                addState(new int[]{android.R.attr.state_pressed}, weakReference.get());

                addState(new int[]{android.R.attr.state_focused}, weakReference.get());
            }
            if (iconFileNormal != null) {
                SvgDrawable svgDrawable = new SvgDrawable(iconFileNormal.getAbsolutePath());
                Drawable normalDrawable = svgDrawable.getDrawable(context);
                WeakReference<Drawable> weakReference2 = new WeakReference<>(normalDrawable);
                addState(new int[]{}, weakReference2.get());
            }
            setEnterFadeDuration(500);
            setExitFadeDuration(500);
        } catch (OutOfMemoryError e) {
            Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
        }
    }

    /**
     * The icon file is resolved by name through AppConfig, and the two int arguments are passed
     * straight to setColorFilter as color values, the pressed one first.
     */
    public PressedEffectDrawable(Context context, String iconReference, int idPressedColorRes, int idNormalColorRes) {
        try {
            File iconFile = AppConfig.getIconFileByName(iconReference);
            if (iconFile != null) {
                SvgDrawable svgDrawable2 = new SvgDrawable(iconFile.getAbsolutePath());
                Drawable pressedDrawable = svgDrawable2.getDrawable(context);
                // An early return here leaves no states and no fade durations. A null normal
                // drawable below likewise returns, with only the pressed and focused states added.
                if (pressedDrawable == null) {
                    return;
                }
                pressedDrawable.setColorFilter(idPressedColorRes, PorterDuff.Mode.SRC_IN);
                WeakReference<Drawable> weakReference = new WeakReference<>(pressedDrawable);
                addState(new int[]{android.R.attr.state_pressed}, weakReference.get());
                addState(new int[]{android.R.attr.state_focused}, weakReference.get());
            }

            // Because of the early return above, this block runs only when iconFile is not null
            // and the pressed drawable was loaded.
            if (iconFile != null) {
                SvgDrawable svgDrawable = new SvgDrawable(iconFile.getAbsolutePath());
                Drawable normalDrawable = svgDrawable.getDrawable(context);
                if (normalDrawable == null) {
                    return;
                }
                normalDrawable.setColorFilter(idNormalColorRes, PorterDuff.Mode.SRC_IN);
                WeakReference<Drawable> weakReference2 = new WeakReference<>(normalDrawable);
                addState(new int[]{}, weakReference2.get());
            }
            setEnterFadeDuration(500);
            setExitFadeDuration(500);
        } catch (OutOfMemoryError e) {
            Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
        }
    }

    /**
     * The icon name comes from schemaItem.getSubtitle(). getColorRes() tints the pressed copy and
     * getIconRes() the normal copy, both used as color ints, with the same early returns as the
     * string-based constructor.
     */
    public PressedEffectDrawable(Context context, SchemaItem schemaItem) {
        try {
            File iconFile = AppConfig.getIconFileByName(schemaItem.getSubtitle());
            if (iconFile != null) {
                SvgDrawable svgDrawable2 = new SvgDrawable(iconFile.getAbsolutePath());
                Drawable pressedDrawable = svgDrawable2.getDrawable(context);
                if (pressedDrawable == null) {
                    return;
                }
                pressedDrawable.setColorFilter(schemaItem.getColorRes(), PorterDuff.Mode.SRC_IN);
                WeakReference<Drawable> weakReference = new WeakReference<>(pressedDrawable);
                addState(new int[]{android.R.attr.state_pressed}, weakReference.get());
                addState(new int[]{android.R.attr.state_focused}, weakReference.get());
            }

            if (iconFile != null) {
                SvgDrawable svgDrawable = new SvgDrawable(iconFile.getAbsolutePath());
                Drawable normalDrawable = svgDrawable.getDrawable(context);
                if (normalDrawable == null) {
                    return;
                }
                normalDrawable.setColorFilter(schemaItem.getIconRes(), PorterDuff.Mode.SRC_IN);
                WeakReference<Drawable> weakReference2 = new WeakReference<>(normalDrawable);
                addState(new int[]{}, weakReference2.get());
            }
            setEnterFadeDuration(500);
            setExitFadeDuration(500);
        } catch (OutOfMemoryError e) {
            Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
        }
    }

    /**
     * Works like the two-file constructor, but each drawable is sized with setSize(height, width)
     * before it is produced.
     */
    public PressedEffectDrawable(Context context, File iconFileNormal, File iconFile, int width, int height) {
        try {
            if (iconFile != null) {

                SvgDrawable svgDrawable2 = new SvgDrawable(iconFile.getAbsolutePath());
                svgDrawable2.setSize(height, width);
                Drawable pressedDrawable = svgDrawable2.getDrawable(context);

                WeakReference<Drawable> weakReference = new WeakReference<>(pressedDrawable);
                addState(new int[]{android.R.attr.state_pressed}, weakReference.get());

                addState(new int[]{android.R.attr.state_focused}, weakReference.get());
            }
            if (iconFileNormal != null) {
                SvgDrawable svgDrawable = new SvgDrawable(iconFileNormal.getAbsolutePath());
                svgDrawable.setSize(height, width);
                Drawable normalDrawable = svgDrawable.getDrawable(context);
                WeakReference<Drawable> weakReference2 = new WeakReference<>(normalDrawable);
                addState(new int[]{}, weakReference2.get());
            }
            setEnterFadeDuration(500);
            setExitFadeDuration(500);
        } catch (OutOfMemoryError e) {
            Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
        }
    }
}
