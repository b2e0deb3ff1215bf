/*
 * Reports the outcome of a permission request through four callbacks keyed by request code; the
 * partial case also gets the names of the granted permissions.
 */
package com.tormenia.saha.view.utils;

import java.util.ArrayList;

/**
 * Permission callback implementation
 */
public interface PermissionResultCallback {
    void PermissionGranted(int request_code);

    void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions);

    void PermissionDenied(int request_code);

    void NeverAskAgain(int request_code);
}
