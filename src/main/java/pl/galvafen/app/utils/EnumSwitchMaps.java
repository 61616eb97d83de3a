/*
 * Holds two lookup tables indexed by the ordinal of StyleUtils.ColorType and StyleUtils.FontType
 * constants. Each slot holds a fixed case number starting at 1, and any constant not listed keeps
 * Java's default 0. Each table is sized by values().length so every ordinal has a slot.
 */
package pl.galvafen.app.utils;

class EnumSwitchMaps {
    static final int[] $SwitchMap$pl$galvafen$app$utils$StyleUtils$ColorType = new int[StyleUtils.ColorType.values().length];
    static final int[] $SwitchMap$pl$galvafen$app$utils$StyleUtils$FontType;

    static {
        // A NoSuchFieldError from a named constant missing at run time is swallowed, leaving that
        // slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$pl$galvafen$app$utils$StyleUtils$ColorType[StyleUtils.ColorType.alternativeColor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$pl$galvafen$app$utils$StyleUtils$ColorType[StyleUtils.ColorType.primaryColor.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$pl$galvafen$app$utils$StyleUtils$ColorType[StyleUtils.ColorType.kolor1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$pl$galvafen$app$utils$StyleUtils$ColorType[StyleUtils.ColorType.kolor2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$galvafen$app$utils$StyleUtils$FontType = new int[StyleUtils.FontType.values().length];
        try {
            $SwitchMap$pl$galvafen$app$utils$StyleUtils$FontType[StyleUtils.FontType.bold.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$pl$galvafen$app$utils$StyleUtils$FontType[StyleUtils.FontType.light.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$pl$galvafen$app$utils$StyleUtils$FontType[StyleUtils.FontType.regular.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
