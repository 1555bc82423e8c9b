/*
 * Appends formatted, timestamped debug lines to a date-named text file in logToDir, and does
 * nothing while logToDir is null. debug formats with java.util.Formatter and hands the line to
 * AddToFile, which creates missing directories and the file, then writes at its end.
 */
package com.bratatix.autoreplyprint.caprint;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;

public class CAPrintLogger {
    public static String logToDir = null;
    /**
     * Synchronized, so concurrent callers append whole lines one after another. Every exception,
     * even from a bad format string, is printed rather than thrown.
     */
    public static synchronized void debug(String format, Object... args){
        try {
            if(logToDir!=null)
            {
                Date date = new Date();
                String fileName = logToDir+"/"+new SimpleDateFormat("").format(date)+".txt";
                String message = new Formatter().format(format, args).toString();
                message = new SimpleDateFormat("").format(date) +" " +message+"\r\n";
                AddToFile(message,fileName);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    private static void AddToFile(String str,String filePath)
    {
        // A null path or null or empty text writes nothing.
        if(filePath == null)return;
        if(str == null) return;
        if("".equals(str))return;
        try
        {
            File logFile = new File(filePath);
            File outputDir = logFile.getParentFile();
            if(!outputDir.exists()){
                outputDir.mkdirs();
            }
            if (!logFile.exists())
            {
                logFile.createNewFile();
            }
            RandomAccessFile randomFile = new RandomAccessFile(logFile,"");
            long fileLength = logFile.length();
            randomFile.seek(fileLength);
            randomFile.write(str.getBytes());
            randomFile.close();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
