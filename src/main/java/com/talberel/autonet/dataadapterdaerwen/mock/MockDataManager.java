/*
 * Swaps an OkHttp request for a mock one when a mock class matches its URL path. The first
 * mockOrNoChange call uses getClassName to scan the app's dex entries for class names that contain
 * the mock package and whose simple name starts with MockBody. It creates an IMock instance of
 * each and caches them in mockItems, and later calls only match against that cache.
 */
package com.talberel.autonet.dataadapterdaerwen.mock;

import android.content.Context;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import okhttp3.Request;

public class MockDataManager {
    /**
     * Null until the first mockOrNoChange call. Once built, the list is never rebuilt, even if the
     * scan found nothing.
     */
    private List<IMock> mockItems = null;

    /**
     * 获取指定包下类名以指定前缀开头的所有类
     *
     * @param context       上下文
     * @param packageString 包名
     * @param classPrefix   类名开头字符
     * @return 匹配的类列表
     */
    private List<Class> getClassName(Context context, String packageString, String classPrefix) {
        List<Class> classList = new ArrayList<>();
        DexFile df = null;
        try {
            df = new DexFile(context.getPackageCodePath());//通过DexFile查找当前的APK中可执行文件
            Enumeration<String> enumeration = df.entries();//获取df中的元素  这里包含了所有可执行的类名 该类名包含了包名+类名的方式
            while (enumeration.hasMoreElements()) {
                String className = enumeration.nextElement();

                if (className.contains(packageString)) {
                    // The last dot-separated part is the simple name. For a class MockBodyLogin in
                    // the package, that part is MockBodyLogin, so the prefix test keeps it.
                    String[] classSplit = className.split("\\.");
                    if (classSplit.length > 0) {
                        if (classSplit[classSplit.length - 1].startsWith(classPrefix))
                            classList.add(Class.forName(className));
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            // Any failure, such as a class that cannot load, ends the whole scan and returns only
            // the classes collected before it.
            e.printStackTrace();
        } finally {
            if (df != null) {
                try {
                    df.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return classList;
    }

    public Request mockOrNoChange(Context context, Request request) {
        if (mockItems == null) {
            List<Class> mockClass = getClassName(context, "com.talberel.autonet.dataadapterdaerwen.mock", "MockBody");
            mockItems = new ArrayList<>();
            for (Class clazz : mockClass) {
                try {
                    mockItems.add((IMock) clazz.newInstance());
                } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        List<IMock> singleMocks = new ArrayList<>();
        for (IMock mockItem : mockItems) {
            // Only the encoded path is compared, so the host and query string play no part in
            // matching.
            if (mockItem.isMatch(request.url().encodedPath())) {
                singleMocks.add(mockItem);
            }
        }

        if (singleMocks.size() > 0) {
            String msg = "interface " + request.url() + " mocked by " + singleMocks.get(0).getClass().getSimpleName();
            // When several mocks match, the first one collected wins, and its built request
            // replaces the original.
            return singleMocks.get(0).getMockBody(request).build();
        }

        return request;
    }
}
