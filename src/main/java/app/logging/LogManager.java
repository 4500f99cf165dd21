package app.logging;

import android.app.Application;
import android.util.Log;

import app.battery.ble.CipherHelper;
import app.util.LogHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's logger. log() writes its arguments to logcat (priority DEBUG) and, when the config
 * says so, appends them to a file; until config is called the defaults below apply.
 */
public class LogManager {

    /**
     * Default until config runs: tag "LogManager", no folder and file output off.
     */
    public static LogConfig current = new LogConfig("LogManager", null);

    /**
     * Starts a fresh config for the application (tag: its package, folder: its files dir) and makes
     * it the one log() follows.
     */
    public static LogConfig config(Application app) {
        // Replaces the whole config; settings made on an earlier one are not carried over.
        current = new LogConfig(app.getPackageName(), app.getFilesDir().getAbsolutePath());
        return current;
    }

    public static synchronized void log(Object[] args) {
        LogConfig c = current;
        // log() writes at DEBUG, so a level of VERBOSE or DEBUG lets it through and INFO or above
        // drops every message.
        if (Log.DEBUG < c.level) {
            return;
        }
        List<String> lines = new ArrayList<>();
        if (c.threadInfo) {
            lines.add("Thread: " + Thread.currentThread().getName());
        }
        if (c.methodCount > 0) {
            StackTraceElement[] trace = new Throwable().getStackTrace();
            int start = 0;
            // Skips LogManager's own frames so the first frame kept is the caller of log().
            while (start < trace.length && trace[start].getClassName().equals(LogManager.class.getName())) {
                start++;
            }
            // methodOffset skips further frames past the caller, e.g. offset 1 with count 2 shows
            // the caller's caller and the frame above it.
            start += c.methodOffset;
            for (int i = start; i < trace.length && i < start + c.methodCount; i++) {
                lines.add("at " + trace[i]);
            }
        }
        List<String> body = new ArrayList<>();
        for (Object arg : args) {
            // Each argument is split on newlines, so a multi-line stack trace counts line by line
            // against maxLines.
            body.addAll(Arrays.asList(c.text(arg).split("\n")));
        }
        // E.g. 10 body lines with maxLines 4 keep 4 lines and add "... 6 more lines".
        if (c.maxLines > 0 && body.size() > c.maxLines) {
            int more = body.size() - c.maxLines;
            body = new ArrayList<>(body.subList(0, c.maxLines));
            body.add("... " + more + " more lines");
        }
        lines.addAll(body);
        // The border also frames the thread and stack lines, which are added before it.
        if (c.border) {
            for (int i = 0; i < lines.size(); i++) {
                lines.set(i, "│ " + lines.get(i));
            }
            lines.add(0, "┌────────────────────────");
            lines.add("└────────────────────────");
        }
        if ((c.flags & LogConfig.FLAG_NO_CONSOLE) == 0) {
            Log.println(Log.DEBUG, c.tag, join(lines));
        }
        // The file gets exactly the lines logcat gets, border included, even when the console is
        // off.
        if (c.logToFile) {
            c.writeFile(lines);
        }
    }

    public static String join(List<String> lines) {
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            // Lines are joined with "\n", with no newline before the first.
            sb.append(sb.length() == 0 ? "" : "\n").append(line);
        }
        return sb.toString();
    }

    /**
     * Mutable settings; log() reads them at each call, so a change applies from the next message
     * on.
     */
    public static class LogConfig {
        /** In flags: write to the file only, not to logcat. */
        public static final int FLAG_NO_CONSOLE = 1;

        public String tag;
        /** Lowest Android priority written; log() writes at DEBUG. */
        public int level = Log.VERBOSE;
        public boolean border;
        public boolean threadInfo;
        /** Caller frames shown above the message, skipping methodOffset frames past the caller. */
        public int methodCount;
        public int methodOffset;
        /** Throwables: the whole stack trace when true, else their one-line text. */
        public boolean stackTrace;
        /** Most message lines written per call (0: no limit). */
        public int maxLines;
        public int flags;
        public LogHelper.Formatter formatter;
        public Class<?> formatterType;
        public String folder;
        public String fileName = "log";
        public boolean logToFile;
        /** Each file line is written as CipherHelper.encrypt of the line. */
        public boolean encrypt;
        /** False: the file is started empty on this config's first write; true: appended to. */
        public boolean saveLog;
        public boolean fileStarted;

        public LogConfig(String tag, String folder) {
            this.tag = tag;
            this.folder = folder;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setBorder(boolean border) {
            this.border = border;
        }

        public void setThreadInfo(boolean threadInfo) {
            this.threadInfo = threadInfo;
        }

        public void setMethodCount(int methodCount) {
            this.methodCount = methodCount;
        }

        public void setMethodOffset(int methodOffset) {
            this.methodOffset = methodOffset;
        }

        public void setStackTrace(boolean stackTrace) {
            this.stackTrace = stackTrace;
        }

        public void setMaxLines(int maxLines) {
            this.maxLines = maxLines;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }

        public void setFolder(String folder) {
            this.folder = folder;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setLogToFile(boolean logToFile) {
            this.logToFile = logToFile;
        }

        public void setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
        }

        public void setSaveLog(boolean saveLog) {
            this.saveLog = saveLog;
        }

        /**
         * Used for arguments of the type the formatter is declared for (all of them when that
         * type cannot be read).
         */
        public void setFormatter(LogHelper.Formatter<?> formatter) {
            this.formatter = formatter;
            // Object applies the formatter to every argument when the declared type cannot be
            // read.
            formatterType = Object.class;
            // Only interfaces the formatter's own class declares are read; a lambda or a subclass
            // of an implementing class falls back to Object.
            for (Type type : formatter.getClass().getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == LogHelper.Formatter.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    // A parameterized type argument is reduced to its raw class, e.g. List<String>
                    // to List.
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class) {
                        formatterType = (Class<?>) arg;
                    }
                }
            }
        }

        @SuppressWarnings("unchecked")
        public String text(Object arg) {
            // The formatter is tried first, so it takes over Throwables too when its type matches.
            if (formatter != null && formatterType.isInstance(arg)) {
                return formatter.format(arg);
            }
            if (arg instanceof Throwable) {
                return stackTrace ? Log.getStackTraceString((Throwable) arg) : arg.toString();
            }
            // String.valueOf turns null into "null" rather than throwing.
            return String.valueOf(arg);
        }

        /**
         * Appends to folder/fileName.log; a file that cannot be written ends file output for this
         * config with one warning in logcat.
         */
        public void writeFile(List<String> lines) {
            // A null folder makes the file relative to the working directory before it is made
            // absolute.
            File file = new File(folder, fileName + ".log").getAbsoluteFile();
            try {
                file.getParentFile().mkdirs();
                // The first write of a config truncates the file unless saveLog is set; later
                // writes append.
                try (Writer writer = new FileWriter(file, saveLog || fileStarted)) {
                    for (String line : lines) {
                        // Each line is encrypted on its own, so every line of the file can be
                        // decrypted separately.
                        writer.write((encrypt ? CipherHelper.encrypt(line) : line) + "\n");
                    }
                }
                // Set only after a successful write, so a failed first write still truncates on a
                // retry.
                fileStarted = true;
            } catch (IOException e) {
                // File output stops for this config after the first failure, so the warning
                // appears once.
                logToFile = false;
                Log.w(tag, "log file " + file + " cannot be written: " + e);
            }
        }

        @Override
        public String toString() {
            return "LogConfig{tag=" + tag + ", level=" + level + ", border=" + border
                    + ", threadInfo=" + threadInfo + ", methodCount=" + methodCount
                    + ", methodOffset=" + methodOffset + ", stackTrace=" + stackTrace
                    + ", maxLines=" + maxLines + ", flags=" + flags + ", formatter=" + formatter
                    + ", folder=" + folder + ", fileName=" + fileName + ", logToFile=" + logToFile
                    + ", encrypt=" + encrypt + ", saveLog=" + saveLog + "}";
        }
    }
}
