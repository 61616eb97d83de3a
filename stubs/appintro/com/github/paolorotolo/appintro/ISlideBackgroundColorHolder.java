// Stand-in for AppIntro's ISlideBackgroundColorHolder (the served AppIntro 4.1.0 needs the old support library, not served here).
package com.github.paolorotolo.appintro;

import androidx.annotation.ColorInt;

/** A slide that tells its own background colour and lets it be changed. */
public interface ISlideBackgroundColorHolder {

    @ColorInt
    int getDefaultBackgroundColor();

    void setBackgroundColor(@ColorInt int backgroundColor);
}
