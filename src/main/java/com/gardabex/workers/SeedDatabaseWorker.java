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
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Fills the database from the bundled asset socials.json in one pass.
 */
public final class SeedDatabaseWorker extends Worker {

    @Override
    public Worker.WorkerResult doWork() {
        Worker.WorkerResult result = Worker.WorkerResult.FAILURE;
        // The TypeToken subclass keeps the element type that erasure would drop, so Gson builds
        // Social objects rather than maps.
        Type socialsListType = new SocialListToken().getType();
        JsonReader jsonReader = null;

        try {
            Context contex = this.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(contex, "applicationContext");
            InputStream inputStream = contex.getAssets().open("socials.json");
            Intrinsics.checkExpressionValueIsNotNull(inputStream, "inputStream");
            Charset charset = Charsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(inputStream, charset);
            jsonReader = new JsonReader((Reader) reader);
            Gson gson = new Gson();
            Object socailslList =  gson.fromJson(jsonReader,  socialsListType);
            Intrinsics.checkExpressionValueIsNotNull(socailslList, "Gson().fromJson(jsonReader, plantType)");
            AppDatabase database = AppDatabase.Companion.getDatabase(getApplicationContext());
            // The whole parsed list goes to the DAO in a single insertAll call.
            database.socialDao().insertAll((List)socailslList);
            result = Worker.WorkerResult.SUCCESS;
            return result;
        } catch (Exception e) {
            Timber.e(e, "Error seeding database");
            result = Worker.WorkerResult.FAILURE;
            return result;
        } finally {
            // jsonReader is still null if opening the asset failed, so only a reader that was
            // created is closed.
            if (jsonReader != null) {
                try {
                    jsonReader.close();
                } catch (IOException e) {
                    // An IOException from close() leaves doWork() and replaces the result returned
                    // above.
                    throw sneakyThrow(e);
                }
            }
        }
    }

    // Lets a checked exception from close() propagate although doWork() declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
