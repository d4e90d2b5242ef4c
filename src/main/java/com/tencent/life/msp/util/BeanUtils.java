/*
 * Copies values from a source object into a destination object's public fields by calling the
 * source's no-argument getters through reflection. copyProperties reads the destination's public
 * fields, cached per class, and picks each field's source name using BeanAnnotation. invokeGet
 * then has getGetMethod build the getter name and invokes it. A missing getter yields null. Fields
 * whose assignment throws are collected and logged together. The single instance comes from
 * getInstance, and its constructor creates the shared field cache.
 */
package com.tencent.life.msp.util;

import android.text.TextUtils;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.tencent.life.msp.annotation.BeanAnnotation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import roboguice.util.Ln;

/**
 * 本Bean工具类暂时不支持List类型的克隆操作。
 */
public class BeanUtils {
	private static BeanUtils mBeanUtils;
	/**
	 * Maps each destination class to its getFields() result, so the reflective lookup runs once
	 * per class.
	 */
	private static HashMap<Class<?>, Field[]> beanFieldCache;
	
	private static final String GET_PREFIX = "get";
	private static final String LIST_GET_METHOD_SUFFIX = "List";

	public static BeanUtils getInstance() {
		if (mBeanUtils == null) {
			mBeanUtils = new BeanUtils();
		}
		return mBeanUtils;
	}

	private BeanUtils() {
		beanFieldCache = new HashMap<Class<?>, Field[]>();
	}

	/**
	 * 克隆对象。通过src的getter方法，为dest的公有字段赋值。
	 * 
	 * @param <E>
	 *            新建对象的类型
	 * @param <T>
	 *            被克隆对象的类型
	 * @param dest
	 *            新建对象
	 * @param src
	 *            被克隆对象
	 */
	public <E, T> void copyProperties(E dest, T src) {
		Class<?> destClass = dest.getClass();
		Field[] fields = beanFieldCache.get(destClass);

		if (fields == null) {
			fields = destClass.getFields();
			beanFieldCache.put(destClass, fields);
		}
		
		List<Field> errorFields=Lists.newArrayList();
		for (Field field : fields) {
			String fieldName = field.getName();
			BeanAnnotation beanAnnotation = field.getAnnotation(BeanAnnotation.class);
			// Unannotated fields are always copied; annotated fields are copied only when
			// SrcHasField() is true and are otherwise left as they were.
			if (beanAnnotation == null || beanAnnotation.SrcHasField()) {
				String srcFieldName;
				// A null or empty SrcFieldName falls back to the destination field's own name, so
				// a field named price reads getPrice().
				if (beanAnnotation != null && !TextUtils.isEmpty(beanAnnotation.SrcFieldName())) {
					srcFieldName = beanAnnotation.SrcFieldName();

				} else {
					srcFieldName = fieldName;
				}
				try {
						// A type mismatch, or a null going into a primitive field, throws here;
						// the field is recorded instead of aborting, so the remaining fields are
						// still copied.
						field.set(dest, invokeGet(src, srcFieldName));
				} catch (Exception e) {
					errorFields.add(field);
				}
			}
		}
		if(!Iterables.isEmpty(errorFields)){
			Ln.e(errorFields.toString()+"本地类型与服务器端类型不一致！");
		}
	}

	/**
	 * Builds "get" plus the capitalised first letter, the rest of the name and the suffix, so name
	 * with suffix List gives getNameList. Locale.ENGLISH keeps the casing independent of the
	 * device locale. Returns null and logs a warning when no public no-argument method matches.
	 */
	private Method getGetMethod(Class<? extends Object> objectClass, String fieldName, String suffix) {
		StringBuffer sb = new StringBuffer(GET_PREFIX);
		sb.append(fieldName.substring(0, 1).toUpperCase(Locale.ENGLISH));
		sb.append(fieldName.substring(1));
		sb.append(suffix);
		Method method = null;
		try {
			method = objectClass.getMethod(sb.toString());
		} catch (Exception e) {
			Ln.w(e.toString());
		}
		return method;
	}

	private Object invokeGet(Object o, String fieldName) {
		return invokeGet(o, fieldName, "");
	}

	/**
	 * Returns the getter's result, or null when the getter is missing or invoking it throws.
	 */
	private Object invokeGet(Object o, String fieldName, String suffix) {
		Method method = null;
		try {
			method = getGetMethod(o.getClass(), fieldName,suffix);
			if (method != null) {
				return method.invoke(o);
			}
		} catch (Exception e) {
			Ln.w(e.toString());
		}
		return null;
	}

	/**
	 * True when the field's declared type is List or one of its supertypes, such as Collection or
	 * Object; it also makes the field accessible as a side effect.
	 */
	private boolean isList(Field f) {
		if (!f.isAccessible()) {
			f.setAccessible(true);
		}
		return f.getType().isAssignableFrom(List.class);
	}
}
