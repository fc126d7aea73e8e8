package com.ixrira.policeschool;

/**
 * Empty class with no fields, methods or behavior.
 */
public class TipImagePagerAdapter {
}
