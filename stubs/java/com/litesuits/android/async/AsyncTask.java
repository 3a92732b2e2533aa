package com.litesuits.android.async;

/**
 * Replacement for the litesuits AsyncTask that the app's tasks extend: it has the framework's
 * contract, so it hands everything on to android.os.AsyncTask.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
