package com.brivitro.start;

import androidx.core.content.FileProvider;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps the folders of its paths, by authority, for the whole run, while each test has
 * folders of its own: a test that hands out a file's URI forgets those of the tests before and after it.
 */
public class FileProviderFolders extends ExternalResource {

    @Override
    protected void before() throws Exception {
        forget();
    }

    @Override
    protected void after() {
        try {
            forget();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forget() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
