/*
 * Finds the ViewModel class that a screen declares as a generic argument of its direct superclass;
 * BaseActivity and BaseFragment use it to create their ViewModel.
 */
package com.lannelia.base.util;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtil {

    /**
     * 获取子类的泛型地址
     */
    private static <T> Class<T> getGenericClass(Class<?> target, Class<?> clazz) {
        // Only the immediate superclass is read, and each argument is cast to Class, so arguments
        // must be plain classes. For example, with BaseActivity<MainBinding, MainViewModel>,
        // MainBinding fails the test and MainViewModel is returned.
        Type type = target.getGenericSuperclass();
        if (type != null) {
            if (type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                for (Type type2 : types) {
                    if (clazz.isAssignableFrom((Class<?>) type2)) {
                        return (Class<T>) type2;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取目标类的指定继承的泛型类型
     */
    public static <T> Class<T> getViewModel(Object object) {
        Class<?> clazz = object.getClass();
        Class<T> viewModelClass = getGenericClass(clazz, ViewModel.class);
        // Null is returned both when nothing matched and when the match is AndroidViewModel
        // itself.
        if (viewModelClass != null && viewModelClass != AndroidViewModel.class) {
            return viewModelClass;
        }
        return null;
    }
}
