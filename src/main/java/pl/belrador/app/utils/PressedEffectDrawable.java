/*
 * Builds state-list drawables that show one icon in two looks: a pressed version for the pressed
 * and focused (or hovered) states, and a default version for every other state, with 500 ms fades
 * between them. Icons come from SVG files, given directly or looked up by name through
 * AppConfig.getIconFile. Most constructors tint them with colours from a ColorPair, a SchemaItem
 * or ints passed in. Pressed states are always added before the empty default set, because the
 * list is searched in order and the empty set matches any state. An OutOfMemoryError during
 * loading is logged and leaves only the states added so far.
 */
package pl.belrador.app.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;

import java.io.File;
import java.lang.ref.WeakReference;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.start_section.model.menu.ColorPair;
import pl.belrador.app.start_section.model.config.AppConfig;

public class PressedEffectDrawable extends StateListDrawable
{
	/**
	 * Both pressed and hovered show pressedDrawable. The empty array is added last as the
	 * fallback; added first, it would match every state and hide the other two.
	 */
	public PressedEffectDrawable(Drawable drawable, Drawable pressedDrawable)
	{
		super();
		setExitFadeDuration(500);
		setEnterFadeDuration(500);
		addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
		addState(new int[] { android.R.attr.state_hovered }, pressedDrawable);
		addState(new int[] { }, drawable);
	}

	/**
	 * Builds two sized, tinted copies of one SVG: the click colour on the pressed copy and the
	 * pictogram colour on the default one. A null iconFile adds no states but still sets the
	 * fades.
	 */
	public PressedEffectDrawable( Context context, File iconFile, int width, int height, ColorPair colorPair){
			super();
		try {
			if (iconFile!= null) {
				app.svg.SvgDrawable svg = new app.svg.SvgDrawable(iconFile.getAbsolutePath());
				svg.setSize(height, width);

				Drawable pressed = svg.getDrawable(context);
				if (pressed!=null) {
					// SRC_IN keeps the icon's shape from its alpha and fills that shape with the
					// given colour, so the SVG's own colours are replaced.
					pressed.setColorFilter(colorPair.getColorClickValue(), PorterDuff.Mode.SRC_IN);
					// get() runs while the local variable pressed still holds a strong reference,
					// so it returns that same drawable, which addState then stores.
					WeakReference<Drawable> drawableWeakReference = new WeakReference<>(pressed);
					addState(new int[] { android.R.attr.state_pressed }, drawableWeakReference.get());
					addState(new int[] { android.R.attr.state_focused }, drawableWeakReference.get());
				}

			}
			
			if (iconFile!= null) {

				// A second SvgDrawable is loaded so the default state gets its own Drawable object
				// with the pictogram tint, rather than sharing the pressed one.
				app.svg.SvgDrawable svg = new app.svg.SvgDrawable(iconFile.getAbsolutePath());
				svg.setSize(height, width);
				Drawable drawable = svg.getDrawable(context);


				if (drawable!=null) {
					drawable.setColorFilter(colorPair.getColorPictogramValue(), PorterDuff.Mode.SRC_IN);
					WeakReference<Drawable> drawableWeakReference = new WeakReference<>(drawable);
					addState(new int[] {}, drawableWeakReference.get());
				}

			}
			
			setEnterFadeDuration(500);
			setExitFadeDuration(500);
		}
		catch (OutOfMemoryError e)
		{
			Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
		}
	}
	
	/**
	 * Same two tinted copies as the sized constructor, but setSize is never called on the
	 * SvgDrawable.
	 */
	public PressedEffectDrawable( Context context, File iconFile, ColorPair colorPair)
	{
		super();
		try {
			if (iconFile!= null) {

				Drawable pressedSVG = new app.svg.SvgDrawable(iconFile.getAbsolutePath()).getDrawable(context);
				if (pressedSVG!=null) {
					pressedSVG.setColorFilter(colorPair.getColorClickValue(), PorterDuff.Mode.SRC_IN);
					WeakReference<Drawable> drawableWeakReference = new WeakReference<>(pressedSVG);
					addState(new int[] { android.R.attr.state_pressed }, drawableWeakReference.get());
					addState(new int[] { android.R.attr.state_focused }, drawableWeakReference.get());
				}
			}
			if (iconFile!= null) {
				Drawable defaultSVG = new app.svg.SvgDrawable(iconFile.getAbsolutePath()).getDrawable(context);
				if (defaultSVG!=null) {
					defaultSVG.setColorFilter(colorPair.getColorPictogramValue(), PorterDuff.Mode.SRC_IN);
					WeakReference<Drawable> drawableWeakReference = new WeakReference<>(defaultSVG);
					addState(new int[] {}, drawableWeakReference.get());
				}
			}
			setEnterFadeDuration(500);
			setExitFadeDuration(500);
		}
		catch (OutOfMemoryError e)
		{
			Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
		}
	}
	
	/**
	 * Colors come from the theme's other-elements pair: the click colour when pressed, the
	 * pictogram colour by default, as in the ColorPair constructors.
	 */
	public PressedEffectDrawable( Context context, File iconFile)
	{
		super();
		try
		{
			if (iconFile!= null)
			{
				// The colour pair is read from the application settings each time this constructor
				// runs, so drawables built after a settings change use the new colours.
				ColorPair othersColorPair = ThisApplication.getSettings().getAppInfo().getOthersElements();
				
				Drawable pressedSVG = new app.svg.SvgDrawable(iconFile.getAbsolutePath()).getDrawable(context);
				if(pressedSVG != null){
					pressedSVG.setColorFilter(othersColorPair.getColorClickValue(), PorterDuff.Mode.SRC_IN);
					WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(pressedSVG);
					addState(new int[] { android.R.attr.state_pressed }, drawableWeakReference.get());
					addState(new int[] { android.R.attr.state_focused }, drawableWeakReference.get());
				}
				
				Drawable defaultSVG = new app.svg.SvgDrawable(iconFile.getAbsolutePath()).getDrawable(context);
				if(defaultSVG != null){
					defaultSVG.setColorFilter(othersColorPair.getColorPictogramValue(), PorterDuff.Mode.SRC_IN);
					WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(defaultSVG);
					addState(new int[] {}, drawableWeakReference.get());
				}
				
			}
			
			setEnterFadeDuration(500);
			setExitFadeDuration(500);
		}
		catch (OutOfMemoryError e)
		{
			Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
		}
	}


	public PressedEffectDrawable( Context context, SchemaItem item, ColorPair colorPair, int row, int column)
	{
		super();
		try
		{
			// AppConfig.getIconFile maps the item's icon name to a file. A null file skips both
			// blocks, and only the fades are set.
			File iconPressed = AppConfig.getIconFile(item.getIconName());
			
			if (iconPressed!= null)
			{
				Drawable pressedSVG = new app.svg.SvgDrawable(iconPressed.getAbsolutePath()).getDrawable(context);
				// Returning here ends the constructor with no states and no 500 ms fades.
				if (pressedSVG==null){
					return;
				}
				pressedSVG.setColorFilter(colorPair.getColorClickValue(), PorterDuff.Mode.SRC_IN);
				WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(pressedSVG);

				addState(new int[] { android.R.attr.state_pressed }, drawableWeakReference.get());
				addState(new int[] { android.R.attr.state_focused }, drawableWeakReference.get());
			}
			
			if (iconPressed!= null)
			{
				Drawable defaultSVG = new app.svg.SvgDrawable(iconPressed.getAbsolutePath()).getDrawable(context);
				// Returning here keeps the pressed and focused states but adds no default state
				// and no fades.
				if (defaultSVG==null){
					return;
				}
				defaultSVG.setColorFilter(colorPair.getColorPictogramValue(), PorterDuff.Mode.SRC_IN);
				WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(defaultSVG);

				addState(new int[] {}, drawableWeakReference.get());
				
			}
			
			setEnterFadeDuration(500);
			setExitFadeDuration(500);
		}
		catch (OutOfMemoryError e)
		{
			Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
		}
	}
	
	/**
	 * Takes separate SVG files for the normal and pressed looks and applies no colour filter.
	 * Either file may be null, and its states are then missing; with iconNormal null, no drawable
	 * matches outside the pressed and focused states.
	 */
	public PressedEffectDrawable(Context context, File iconNormal, File iconPressed)
	{
		super();
		try
		{
			if (iconPressed!= null)
			{
				app.svg.SvgDrawable pressedSVG = new app.svg.SvgDrawable(iconPressed.getAbsolutePath());
				WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(pressedSVG.getDrawable(context));

				addState(new int[] { android.R.attr.state_pressed }, drawableWeakReference.get());
				addState(new int[] { android.R.attr.state_focused }, drawableWeakReference.get());
			}
			
			if (iconNormal!= null)
			{
				app.svg.SvgDrawable defaultSVG = new app.svg.SvgDrawable(iconNormal.getAbsolutePath());
				WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(defaultSVG.getDrawable(context));

				addState(new int[] {}, drawableWeakReference.get());
			}
			
			setEnterFadeDuration(500);
			setExitFadeDuration(500);
		}
		catch (OutOfMemoryError e)
		{
			Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
		}
	}
	
	/**
	 * Works like the previous constructor, but both SvgDrawables are sized with setSize before
	 * their drawables are built.
	 */
	public PressedEffectDrawable(Context context, File iconNormal, File iconPressed, int width, int height)
	{
		super();
		try
		{
			if (iconPressed!= null)
			{
				app.svg.SvgDrawable pressedSVG = new app.svg.SvgDrawable(iconPressed.getAbsolutePath());
				pressedSVG.setSize(height , width);

				WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(pressedSVG.getDrawable(context));

				addState(new int[] { android.R.attr.state_pressed }, drawableWeakReference.get());
				addState(new int[] { android.R.attr.state_focused }, drawableWeakReference.get());
			}
			
			if (iconNormal!= null)
			{
				app.svg.SvgDrawable defaultSVG = new app.svg.SvgDrawable(iconNormal.getAbsolutePath());
				defaultSVG.setSize(height, width);

				WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(defaultSVG.getDrawable(context));

				addState(new int[] {}, drawableWeakReference.get());
			}
			
			setEnterFadeDuration(500);
			setExitFadeDuration(500);
		}
		catch (OutOfMemoryError e)
		{
			Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
		}
	}

	/**
	 * Finds the icon by name and tints it with the two ints as given: colorPressed for pressed and
	 * focused, colorDefault otherwise. The early returns follow the same rules as in the
	 * SchemaItem constructor.
	 */
	public PressedEffectDrawable( Context context, String iconName, int colorPressed, int colorDefault)
	{
		super();
		try
		{
			File iconPressed = AppConfig.getIconFile(iconName);
			
			if (iconPressed!= null)
			{
				Drawable pressedSVG = new app.svg.SvgDrawable(iconPressed.getAbsolutePath()).getDrawable(context);
				if(pressedSVG == null){
					return;
				}
				pressedSVG.setColorFilter(colorPressed, PorterDuff.Mode.SRC_IN);
				WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(pressedSVG);
				
				addState(new int[] { android.R.attr.state_pressed }, drawableWeakReference.get());
				addState(new int[] { android.R.attr.state_focused }, drawableWeakReference.get());
			}
			
			if (iconPressed!= null)
			{
				Drawable defaultSVG = new app.svg.SvgDrawable(iconPressed.getAbsolutePath()).getDrawable(context);
				if(defaultSVG == null){
					return;
				}
				defaultSVG.setColorFilter(colorDefault, PorterDuff.Mode.SRC_IN);
				WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(defaultSVG);
				addState(new int[] {}, drawableWeakReference.get());
				
			}
			
			setEnterFadeDuration(500);
			setExitFadeDuration(500);
		}
		catch (OutOfMemoryError e)
		{
			Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
		}
	}

	/**
	 * Follows the same pattern, taking the file and both tints from the SchemaItem itself:
	 * getColorIconPressed for pressed and focused, getColorIconDefault for all other states.
	 */
	public PressedEffectDrawable( Context context, SchemaItem menuItem)
	{
		super();
		try
		{
			File iconPressed = AppConfig.getIconFile(menuItem.getIconName());
			
			if (iconPressed!= null)
			{
				Drawable pressedSVG = new app.svg.SvgDrawable(iconPressed.getAbsolutePath()).getDrawable(context);
				if(pressedSVG == null){
					return;
				}
				pressedSVG.setColorFilter(menuItem.getColorIconPressed(), PorterDuff.Mode.SRC_IN);
				WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(pressedSVG);
				
				addState(new int[] { android.R.attr.state_pressed }, drawableWeakReference.get());
				addState(new int[] { android.R.attr.state_focused }, drawableWeakReference.get());
				
			}
			
			if (iconPressed!= null)
			{
				Drawable defaultSVG = new app.svg.SvgDrawable(iconPressed.getAbsolutePath()).getDrawable(context);
				if(defaultSVG == null){
					return;
				}
				defaultSVG.setColorFilter(menuItem.getColorIconDefault(), PorterDuff.Mode.SRC_IN);
				WeakReference<Drawable> drawableWeakReference = new WeakReference<Drawable>(defaultSVG);
				addState(new int[] {}, drawableWeakReference.get());
				
			}
			
			setEnterFadeDuration(500);
			setExitFadeDuration(500);
		}
		catch (OutOfMemoryError e)
		{
			Log.e("PressedEffectStateList", "LOW MEMORY, CANT LOAD SELECTOR!");
		}
	}
}
