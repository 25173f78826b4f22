/*
 * Fills the database in the background from the bundled asset socials.json. It reads the file as
 * UTF-8 JSON, has Gson turn it into a list of Social using the type held by SocialListToken, and
 * hands that list to the social DAO's insertAll. Any exception along the way is logged and
 * reported as FAILURE rather than SUCCESS. The JSON reader is closed in finally on both paths.
 */
package com.gardabex.workers;

import android.content.Context;

import androidx.work.Worker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import timber.log.Timber;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.gardabex.data.AppDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public final class SeedDatabaseWorker extends Worker {

    @Override
    public Worker.WorkerResult doWork() {
        // A TypeToken subclass keeps the generic element type, which a plain List.class would lose
        // to erasure, so Gson can build Social objects.
        Type socialsListType = new SocialListToken().getType();
        JsonReader jsonReader = null;

        try {
            Context context = this.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
            InputStream inputStream = context.getAssets().open("socials.json");
            Intrinsics.checkExpressionValueIsNotNull(inputStream, "inputStream");
            InputStreamReader reader = new InputStreamReader(inputStream, Charsets.UTF_8);
            jsonReader = new JsonReader(reader);
            Gson gson = new Gson();
            // fromJson consumes the whole asset in one call; the result is used as a List of
            // Social.
            Object socialsList = gson.fromJson(jsonReader, socialsListType);
            Intrinsics.checkExpressionValueIsNotNull(socialsList, "Gson().fromJson(jsonReader, plantType)");
            AppDatabase database = AppDatabase.Companion.getDatabase(getApplicationContext());
            database.socialDao().insertAll((List) socialsList);
            return Worker.WorkerResult.SUCCESS;
        } catch (Exception e) {
            Timber.e(e, "Error seeding database");
            return Worker.WorkerResult.FAILURE;
        } finally {
            if (jsonReader != null) {
                try {
                    jsonReader.close();
                } catch (IOException e) {
                    // An exception thrown in finally replaces the chosen SUCCESS or FAILURE
                    // return, so a failed close escapes doWork unchecked.
                    throw sneakyThrow(e);
                }
            }
        }
    }

    // Lets a checked exception from close() propagate although doWork() declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged.
        throw (T) thrown;
    }
}
