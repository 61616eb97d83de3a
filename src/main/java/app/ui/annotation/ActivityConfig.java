/*
 * Kept at runtime so it can be read by reflection; BaseActivity takes the layout, toolbar id and
 * event-bus flag from it, with -1 meaning no toolbar.
 */
package app.ui.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityConfig {
    public int value() default -1;

    public boolean withEventBus() default false;

    public int toolbar() default -1;

    public String screenName() default "unknown fragment";
}
