/*
 * Builds a list of new destClass instances, each filled from the matching source element by
 * BeanUtils.copyProperties; an exception ends the loop and returns the items built so far.
 */
package com.tencent.life.msp.util;

import java.util.ArrayList;
import java.util.List;

import roboguice.util.Ln;

public class BeanByPB {
	public static <E, T> List<T> getList(List<E> srcList, Class<T> destClass) {
		BeanUtils beanUtils = BeanUtils.getInstance();
		List<T> destList = new ArrayList<T>();
		try {
			for (E src : srcList) {
				T dest = destClass.newInstance();
				beanUtils.copyProperties(dest, src);
				destList.add(dest);
				Ln.d(dest.toString());
			}
		} catch (Exception e) {
			Ln.e(e);
		}
		return destList;
	}
}
