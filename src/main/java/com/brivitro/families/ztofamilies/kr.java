package com.brivitro.families.ztofamilies;

/**
 * The router's service locator under the short names that the mail detail page and its generated
 * injector call: kusipää fills a page's autowired fields, b hands out a registered service; both
 * go to ServiceLocator.
 */
public final class kr {

    private static final kr INSTANCE = new kr();

    public static kr くそったれ() {
        return INSTANCE;
    }

    public void kusipää(Object target) {
        ServiceLocator.getInstance().inject(target);
    }

    public <T> T b(Class<T> type) {
        return ServiceLocator.getInstance().getService(type);
    }
}
