package com.cw.platform.common.util;

import android.content.Context;
import android.os.Environment;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FileUtils {
    /**
     * Don't let anyone instantiate this class.
     */
    private FileUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    public static File getExternalCacheDir(final Context context) {
        // The app's cache dir on the SD card when it is mounted, else the internal cache dir.
        File dir = isSdCardMounted() ? context.getExternalCacheDir() : null;
        return dir != null ? dir : context.getCacheDir();
    }

    public static void copyFile(final File source, final File dest) {
        copyFileByPath(source.getAbsolutePath(), dest.getAbsolutePath());
    }

    public static boolean writeFileFromStream(final File file, final InputStream inputStream) {
        return writeFileFromStreamAppend(file, inputStream, false);
    }

    public static boolean writeFileFromStreamPath(String path, InputStream inputStream) {
        return writeFileFromStream(new File(path), inputStream);
    }

    public static boolean writeFileFromStreamPathAppend(String path, InputStream inputStream, boolean append) {
        return writeFileFromStreamAppend(new File(path), inputStream, append);
    }

    public static boolean copyFileToPath(final String source, final String targetPath, boolean overwrite) {
        // An existing target is kept and false returned unless overwrite is set.
        if (!overwrite && new File(targetPath).exists()) {
            return false;
        }
        return copyFileByPath(source, targetPath);
    }

	public static boolean isDirectory(final String path) {
		return !StringUtils.isBlank(path) && new File(path).isDirectory();
	}

	public static boolean isFileEmpty(final String path) {
		// A missing file counts as empty.
		return StringUtils.isBlank(path) || new File(path).length() == 0;
	}

	public static long getFileSize(final String path) {
		// 0 for a missing file.
		return new File(path).length();
	}

	public static String formatFileSize(final long size) {
		// e.g. 512 gives "512B", 1536 gives "1.50KB".
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return String.format(Locale.US, "%.2fKB", size / 1024f);
		} else if (size < 1024 * 1024 * 1024) {
			return String.format(Locale.US, "%.2fMB", size / (1024f * 1024f));
		}
		return String.format(Locale.US, "%.2fGB", size / (1024f * 1024f * 1024f));
	}

	public static StringBuilder joinPaths(final String path, final String name) {
		// One separator between the two parts, e.g. "/a" or "/a/" with "b" gives "/a/b".
		StringBuilder sb = new StringBuilder(path);
		if (!path.endsWith(File.separator)) {
			sb.append(File.separator);
		}
		return sb.append(name);
	}

	@SuppressWarnings("unchecked")
	public static List<File> listFiles(final String path) {
		// The entries of the directory, newest first (FileTimeComparator); empty when path is not a
		// directory.
		List<File> list = new ArrayList<File>();
		File[] files = new File(path).listFiles();
		if (files != null) {
			list.addAll(Arrays.asList(files));
			Collections.sort(list, new FileTimeComparator());
		}
		return list;
	}

	public static boolean renameFile(final String path, final String name) {
		// name is the new file name in the same directory.
		File file = new File(path);
		if (!file.exists()) {
			return false;
		}
		return file.renameTo(new File(file.getParentFile(), name));
	}

	public static void moveFile(final String source, final String destination) {
		// A rename is tried first; across file systems the file is copied and the source deleted.
		if (!new File(source).renameTo(new File(destination)) && copyFileByPath(source, destination)) {
			deleteFile(source);
		}
	}

	public static boolean copyFileByPath(final String source, final String dest) {
		File sourceFile = new File(source);
		if (!sourceFile.isFile()) {
			return false;
		}
		try {
			return writeFileFromStream(new File(dest), new FileInputStream(sourceFile));
		} catch (Exception e) {
			return false;
		}
	}

    public static boolean createOrExistsFile(final String filePath) {
        // Creates the parent directories as needed; false when the path is a directory or creation fails.
        File file = new File(filePath);
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Get whether the sd card is mounted.
     *
     * @return true, yes / false, no
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Get the file content.
     *
     * @param file
     *         The file
     * @param charsetName
     *         The character set name
     * @return The file content
     */
    public static StringBuilder readFileToString(final File file, final String charsetName) {
        BufferedReader bufReader = null;
        // A separator is added only once the builder holds text. Leading empty lines therefore add
        // nothing, and later lines are joined with "\r\n" and no trailing one.
        StringBuilder sb = new StringBuilder("");
        try (FileInputStream in = new FileInputStream(file)) {
            InputStreamReader is = new InputStreamReader(in, charsetName);
            bufReader = new BufferedReader(is);
            String line = null;
            while ((line = bufReader.readLine()) != null) {
                if (!sb.toString().equals("")) {
                    sb.append("\r\n");
                }
                sb.append(line);
            }
            bufReader.close();
        } catch (IOException e) {
            // An IOException is rethrown unchecked, so callers get no empty or partial result.
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb;
    }

    /**
     * 将输入流写入文件
     *
     * @param file
     *            文件
     * @param inputStream
     *            输入流
     * @param append
     *            追加
     * @return true
     */
    public static boolean writeFileFromStreamAppend(final File file, final InputStream inputStream, boolean append) {
        OutputStream outputStream = null;
        try {
            // The return value of createOrExistsFile is ignored. If the file cannot be opened, the
            // FileNotFoundException from the next line is thrown.
            createOrExistsFile(file.getAbsolutePath());
            outputStream = new FileOutputStream(file, append);
            // Data is copied in 1024-byte chunks, and only the bytes read are written each time.
            byte data[] = new byte[1024];
            int length = -1;
            while ((length = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, length);
            }
            outputStream.flush();
            // This method returns true or throws. It never returns false.
            return true;
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            IOUtils.closeIO(outputStream, inputStream);
        }
    }

    /**
     * Returns the lines as a list of strings.
     *
     * @param filePath
     *         The file path
     * @param characterSet
     *         The character set of the file.
     * @return The lines as a list of strings, or null if the path is not a file
     */
    public static List<String> readFileLines(final String filePath, final String characterSet) {
        File file = new File(filePath);
        // A missing path or a directory gives null, not an empty list.
        if (!file.isFile()) {
            return null;
        }
        List<String> fileContent = new ArrayList<String>();
        BufferedReader bufReader = null;
        try (FileInputStream in = new FileInputStream(file)) {
            InputStreamReader is = new InputStreamReader(in, characterSet);
            bufReader = new BufferedReader(is);
            String line = null;
            while ((line = bufReader.readLine()) != null) {
                fileContent.add(line);
            }
            bufReader.close();
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileContent;
    }

    /**
     * Returns the file directory
     *
     * @param filePath
     *         The file path
     * @return The file directory
     */
    public static String getFileDirectory(final String filePath) {
        // A blank input, including null, is returned unchanged.
        if (!StringUtils.isBlank(filePath)) {
            int lastSeparatorIndex = filePath.lastIndexOf(File.separator);
            // Example: "/a/b/c.txt" gives "/a/b", and "c.txt" with no separator gives "".
            return lastSeparatorIndex == -1 ? "" : filePath.substring(0, lastSeparatorIndex);
        }
        return filePath;
    }

    /**
     * Returns the file name
     *
     * @param filePath
     *         The file path
     * @return The file name
     */
    public static String getFileName(final String filePath) {
        String fileName = filePath;
        if (!StringUtils.isBlank(fileName)) {
            // Example: "/a/b/c.txt" gives "c.txt". A trailing separator, as in "/a/b/", gives "".
            int lastSeparatorIndex = fileName.lastIndexOf(File.separator);
            if (lastSeparatorIndex != -1) {
                fileName = fileName.substring(lastSeparatorIndex + 1);
            }
        }
        return fileName;
    }

    /**
     * Returns the file name not with the extension.
     *
     * @param filePath
     *         The file path
     * @return The file name
     */
    public static String getFileNameNoExtension(final String filePath) {
        String name = filePath;
        if (!StringUtils.isBlank(name)) {
            // Only the last dot counts. "/a/c.tar.gz" gives "c.tar".
            int lastPunctuationIndex = name.lastIndexOf('.');
            int lastSeparatorIndex = name.lastIndexOf(File.separator);
            if (lastSeparatorIndex == -1) {
                if (lastPunctuationIndex != -1) {
                    name = name.substring(0, lastPunctuationIndex);
                }
            } else {
                // A dot before the last separator belongs to a directory. "/a/b.d/c" gives "c",
                // not part of "b".
                if (lastPunctuationIndex != -1 && lastSeparatorIndex <= lastPunctuationIndex) {
                    name = name.substring(lastSeparatorIndex + 1, lastPunctuationIndex);
                } else {
                    name = name.substring(lastSeparatorIndex + 1);
                }
            }
        }
        return name;
    }

    /**
     * Returns the extension of the file.
     *
     * @param filePath
     *         The file path
     * @return The extension of the file.
     */
    public static String getFileExtension(final String filePath) {
        String extension = filePath;
        if (!StringUtils.isBlank(extension)) {
            int lastPunctuationIndex = extension.lastIndexOf('.');
            int lastSeparatorIndex = extension.lastIndexOf(File.separator);
            // Example: "c.txt" gives "txt", "/a/b.d/c" gives "", and "file." gives "".
            if (lastPunctuationIndex != -1 && (lastSeparatorIndex < lastPunctuationIndex)) {
                extension = extension.substring(lastPunctuationIndex + 1);
            } else {
                extension = "";
            }
        }
        return extension;
    }

    /**
     * Creates the file at the path if it does not exist.
     *
     * @param filePath
     *         The file path which will be created.
     * @return the result of createOrExistsFile
     */
    public static boolean ensureFileExists(final String filePath) {
        return createOrExistsFile(filePath);
    }

    /**
     * 删除文件或目录
     *
     * @param path
     *            文件或目录路径
     * @return true 成功 false 失败
     */
    public static boolean deleteFile(String path) {
        // A blank path or a path that does not exist counts as already deleted and returns true.
        if (StringUtils.isBlank(path)) {
            return true;
        }
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        if (!file.isDirectory()) {
            return false;
        }
        // Directory contents are removed first, because File.delete fails on a non-empty
        // directory. The results of deleting the children are not checked, and only the final
        // delete decides the result.
        // A listing that fails (null) leaves no contents to remove.
        File[] children = file.listFiles();
        for (File f : children == null ? new File[0] : children) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                deleteFile(f.getAbsolutePath());
            }
        }
        return file.delete();
    }
    /**
     * Deletes every file listed by listFiles after the first fileNums entries. If fileNums is &lt;= 0, all listed files are deleted.
     *
     * @param path
     *         The directory to trim.
     * @param fileNums
     *         The number of listed files which will be kept in the directory.
     */
    public static void trimDirectory(final String path, final int fileNums) {
        // The existence check uses the normalized path, but the listing uses the path as given.
        File normalizedFile = new File(StringUtils.normalizeString(path));
        if (!normalizedFile.exists() || !normalizedFile.isDirectory()) {
            return;
        }
        List<File> files = listFiles(path);
        for (int i = 0; i < files.size(); i++) {
            // Entries at index fileNums and beyond are deleted in listFiles order. With fileNums
            // of 0 or below, every listed entry goes.
            if (i >= fileNums) {
                files.get(i).delete();
            }
        }
    }

    /**
     * Adds all files below the path, recursively, to the list.
     */
    public static List<File> listFilesRecursively(String path, List<File> list) {
        // Only regular files are added; directories are walked into but not listed. A path that is
        // not a directory leaves the list untouched.
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        listFilesRecursively(f.getAbsolutePath(), list);
                    } else {
                        list.add(f);
                    }
                }
            }
        }
        // This is the same list that was passed in, now with more entries, so repeated calls build
        // on it.
        return list;
    }
}
