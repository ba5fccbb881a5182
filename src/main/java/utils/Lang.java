/*
 * Static helpers for emptiness checks, null-safe equality and list handling. beanListToKeyMap and
 * findInBeanList both read values through readProperty, so their elements may be JavaBeans with a
 * getter for the property or Maps keyed by the property name. Nulls inside lists are skipped, and
 * a null list gives an empty map or a null result instead of an exception.
 */
package utils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;

/**
 * 通用的判空、比较与 bean 列表工具
 */
public final class Lang {

    private Lang() {
    }

    /**
     * null、空白字符串、空集合、空 Map、空数组都算空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Because of trim, a string of only spaces counts as empty: isEmpty(" ") is true.
            return obj.toString().trim().length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        // Any other object counts as non-empty, including 0 and Boolean.FALSE.
        return false;
    }

    /**
     * 两个都为 null 时相等
     */
    public static boolean equals(Object a, Object b) {
        // Uses a.equals(b) without type conversion, so Integer 1 and Long 1 are not equal.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 以元素的某个属性为 key 转成 Map，相同 key 保留最后一个
     */
    @SuppressWarnings("unchecked")
    public static <K, T> Map<K, T> beanListToKeyMap(List<T> list, Class<T> clazz, String keyProperty) {
        // LinkedHashMap keeps key order. A duplicate key replaces the value but keeps the key's
        // first position: elements A(k=1), B(k=2), C(k=1) give {1=C, 2=B}.
        Map<K, T> map = new LinkedHashMap<>();
        if (list == null) {
            return map;
        }
        for (T bean : list) {
            if (bean != null) {
                // The cast to K is unchecked, so a wrong key type only fails later, where the
                // caller reads the keys. A null property value becomes a null key.
                map.put((K) readProperty(bean, keyProperty), bean);
            }
        }
        return map;
    }

    /**
     * 返回列表中第一个属性值等于 value 的元素，元素可以是 bean 也可以是 Map
     */
    public static <T> T findInBeanList(List<T> list, String property, Object value) {
        if (list == null) {
            return null;
        }
        for (T bean : list) {
            // Since equals(null, null) is true, a null value matches the first element whose
            // property is null, or the first Map that lacks the key.
            if (bean != null && equals(readProperty(bean, property), value)) {
                return bean;
            }
        }
        return null;
    }

    private static Object readProperty(Object bean, String property) {
        // For a Map, a missing key just yields null, while a bean without the property throws.
        if (bean instanceof Map) {
            return ((Map<?, ?>) bean).get(property);
        }
        PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(bean.getClass(), property);
        if (pd == null || pd.getReadMethod() == null) {
            throw new IllegalArgumentException("No readable property " + property + " on " + bean.getClass().getName());
        }
        try {
            // Any exception from the getter, including InvocationTargetException, is rethrown
            // wrapped in IllegalStateException.
            return pd.getReadMethod().invoke(bean);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + property + " of " + bean.getClass().getName(), e);
        }
    }
}
