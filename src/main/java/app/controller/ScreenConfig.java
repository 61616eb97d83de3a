/*
 * Carries the settings for pushing one Conductor Controller. It holds the controller and its tag,
 * plus flags for push, top replacement, view retention, transparency and animation, an optional
 * filter list and a request code. Values are set only through the constructors and read through
 * getters, so an instance does not change once built.
 */
package app.controller;

import com.bluelinelabs.conductor.Controller;

import java.util.List;

/*
   screen config used for pushing new controllers
 */

public class ScreenConfig {

    private Controller controller;
    private String tag;
    private boolean showToolbar = true;
    /**
     * These animation defaults are fixed int values that no constructor changes.
     */
    private int enterAnim = 2130771998;
    private int exitAnim = 2130771999;
    private int popAnim = 2130771997;
    private int popExitAnim = 2130772000;
    private boolean animated = true;
    private boolean pushEnabled = true;
    private boolean replaceTop = false;
    private boolean keepView = false;
    private boolean transparent = false;
    private List<String> filters;
    /**
     * Integer rather than int, so a config built without a request code holds null.
     */
    private Integer requestCode;

    /**
     * Leaves transparent and keepView false, and filters and requestCode null.
     */
    public ScreenConfig(Controller controller, String tag, boolean pushEnabled, boolean replaceTop) {
        this.tag = tag;
        this.controller = controller;
        this.pushEnabled = pushEnabled;
        this.replaceTop = replaceTop;
    }

    /**
     * Sets transparent, filters and requestCode, but keepView keeps its false default.
     */
    public ScreenConfig(Controller controller, String tag, boolean pushEnabled, boolean replaceTop, boolean transparent, List<String> filters, Integer requestCode) {
        this.tag = tag;
        this.controller = controller;
        this.pushEnabled = pushEnabled;
        this.replaceTop = replaceTop;
        this.transparent = transparent;
        this.filters = filters;
        this.requestCode = requestCode;
    }

    /**
     * Delegates to the four-argument constructor, so transparency, filters and request code stay
     * at their defaults.
     */
    public ScreenConfig(Controller controller, String tag, boolean pushEnabled, boolean replaceTop, boolean keepView) {
        this(controller, tag, pushEnabled, replaceTop);
        this.keepView = keepView;
    }

    public Controller getController() {
        return controller;
    }

    public List<String> getFilters() {
        return filters;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public String getTag() {
        return tag;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isReplaceTop() {
        return replaceTop;
    }

    public boolean isKeepView() {
        return keepView;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean isTransparent() {
        return transparent;
    }
}
