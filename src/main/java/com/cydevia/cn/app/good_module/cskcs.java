/*
 * Declares an empty public class with no fields or methods.
 */
package com.cydevia.cn.app.good_module;

public class cskcs {
}
