package com.brivitro.families.ztofamilies;

/**
 * The image loader that a pick through PhotoPicker names; the app's picker loads its grid's pictures
 * itself, so it asks nothing of it.
 */
public class PhotoImageEngine {
}
