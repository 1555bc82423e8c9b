/*
 * Appends timestamped lines to a per-day text file in the shared public Documents folder, and
 * swallows every failure so callers never see an exception. The writer builds the file name from
 * getCurrentDateForLogs and stamps each line with getCurrentDateTime. It does nothing when
 * external storage is not mounted or the file cannot be created.
 */
package com.taldedex.pos.helper;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogsHelper {

    public static void writeStringToFileInDoccumentsFolder(String inputString) {
        try {
            String fileName = "TALDEDEX_POS_LOGS_.txt";

            try {
                // The day stamp gives one file per calendar day; if building it throws, the
                // undated name set just above is kept.
                fileName = "TALDEDEX_POS_LOGS_"+getCurrentDateForLogs()+".txt";
            } catch (Exception e) {
            }

            // Check if external storage is available for read/write
            String state = Environment.getExternalStorageState();
            if (!Environment.MEDIA_MOUNTED.equals(state)) {
                return;
            }

            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            File file = new File(directory, fileName);

            // Check if the file exists.
            boolean fileExists = file.exists();

            // If the file doesn't exist, create it.
            if (!fileExists) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    return;
                }
            }

            // Write the string to the file.
            try (FileWriter writer = new FileWriter(file, true)) {
                // The writer was opened in append mode, so earlier entries survive; each entry is
                // the time, a " : " separator and the message, ended by a newline.
                writer.append(getCurrentDateTime() + " : " + inputString);
                writer.append("\n");
            } catch (IOException e) {
            }
        } catch (Exception e) {
        }
    }


    public static String getCurrentDateTime() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Timestamp timestamp = new Timestamp(System.currentTimeMillis());
            Date parsedDate = new Date(timestamp.getTime());
            return sdf.format(parsedDate);
        } catch (Exception e) {
            // A formatting failure yields an empty stamp rather than an exception, so that log
            // line would begin with " : ".
            return "";
        }
    }


    public static String getCurrentDateForLogs() {
        try {
            // Day first with underscores, so the stamp stays usable inside a file name; both
            // formatters use the device's default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yyyy");
            Timestamp timestamp = new Timestamp(System.currentTimeMillis());
            Date parsedDate = new Date(timestamp.getTime());
            return sdf.format(parsedDate);
        } catch (Exception e) {
            return "";
        }
    }


}
