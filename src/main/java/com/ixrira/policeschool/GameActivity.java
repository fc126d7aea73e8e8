package com.ixrira.policeschool;

public class GameActivity {
}
