/*
 * Declares an empty public class in the game package with no members.
 */
package com.ixrira.policeschool;

public class NovelBg {
}
