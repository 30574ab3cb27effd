package com.brivitro.families.ztofamilies;

import java.io.File;

/**
 * Hears how an image compression goes. The screens name the steps differently, so ImageCompressor
 * calls each name of a step and every listener overrides the one it uses.
 */
public interface CompressListener {

    default void onStart() {
    }

    default void onCompressStart() {
    }

    default void onSuccess(File file) {
    }

    default void onCompressed(File file) {
    }

    default void onCompressSuccess(File file) {
    }

    default void onCompressSuccess(CompressResult result) {
    }

    default void onFileSaved(File file) {
    }

    default void onError(Throwable e) {
    }

    default void onCompressFailed(Throwable e) {
    }

    default void onCancelled() {
    }

    default void onFinish() {
    }

    default void onFinished() {
    }
}
