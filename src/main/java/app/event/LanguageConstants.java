/*
 * Exposes one shared static key that is not final, so any code can reassign it.
 */
package app.event;

public class LanguageConstants {

    /** 语言类型键，用于保存当前语言 */
    public static String languageKey = "Language";
}
