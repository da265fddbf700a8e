/*
 * Wraps app-private file storage and packaged assets behind calls that return integer or long
 * status codes instead of throwing. Names are resolved through the Context's file-stream path, and
 * reads and writes open a RandomAccessFile positioned at the caller's offset. Assets are read by
 * first copying them once into the cache directory and then doing a random-access read on that
 * copy. The codes used are 0 for success, -8 for a negative offset, -212 for a missing, empty or
 * uncopyable file, and -205 for an I/O failure.
 */
package br.com.talrezo.files.implementation;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class Files {
    private static String TAG = "Files";
    private Context mContexto;

    public Files(Context contexto) {
        mContexto = contexto;
    }

    private void fechaArquivo(Closeable arquivo) throws IOException {
        arquivo.close();
    }

    /**
     * getFileStreamPath places the bare name inside the app's private files directory, so each
     * method here addresses files by name only, not by path.
     */
    private File obtemStreamArquivo(String nomeArquivo){
        return mContexto.getFileStreamPath(nomeArquivo);
    }

    /**
     * Mode "rw" creates the file if it is absent, while "r" on a missing file throws
     * FileNotFoundException, which callers turn into -205.
     */
    private RandomAccessFile openFile(String fileName, String mode, long startOffset)
            throws IOException {
        RandomAccessFile raf = new RandomAccessFile(obtemStreamArquivo(fileName), mode);
        raf.seek(startOffset);
        return raf;
    }

    /**
     * The boolean from deleteFile is not examined, so a name with no file still yields 0; -212
     * comes only from an exception.
     */
    public int fileDel(String fileName) {
        try {
            mContexto.deleteFile(fileName);

            return 0;
        } catch (Exception e) {
            return -212;
        }
    }

    /**
     * File.length() gives 0 for a file that does not exist, so a missing file and an empty file
     * both report 0 here.
     */
    public long fileSize(String fileName) {
        try {
            File file = obtemStreamArquivo(fileName);

            if (file == null) {
                return 0L;
            }

            return file.getAbsoluteFile().length();
        } catch (Throwable t) {
            return -212L;
        }
    }

    /**
     * Reads at most length bytes into b starting at index 0 and returns the count actually read.
     * For example, with a 100-byte file, offset 90 and length 20, the result is 10.
     */
    public int fileReadEx(String nomeArquivo, long offset, int length, byte[] b) {
        if (offset < 0) return -8;

        // An offset equal to the size is rejected here, so the read below never starts at end of
        // file.
        if ((fileSize(nomeArquivo) <= 0) || (offset >= fileSize(nomeArquivo))) return -212;

        try (RandomAccessFile raf = openFile(nomeArquivo, "r", offset)) {

            return raf.read(b, 0, length);
        } catch (IOException e) {
            e.printStackTrace();
            return -205;
        }
    }

    /**
     * Overwrites bytes in place from the offset. An offset beyond the current end grows the file
     * before the bytes are written.
     */
    public int fileWriteEx(String nomeArquivo, long offset, int length, byte[] b) {
        if (offset < 0) return -8;

        try (RandomAccessFile raf = openFile(nomeArquivo, "rw", offset)) {
            raf.write(b, 0, length);

            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            return -205;
        }
    }

    /**
     * The descriptor length is cast to int. openFd only succeeds for assets stored uncompressed;
     * other assets end up in the catch block and give -212.
     */
    public int fileSizeFromAssets(String nomeArquivo) {
        AssetFileDescriptor descritor;
        int len ;
        try(AssetFileDescriptor tempoDecritor = mContexto.getAssets().openFd(nomeArquivo)) {
            descritor = tempoDecritor;
            len = (int) descritor.getLength();

            return len;
        } catch (IOException e) {
            e.printStackTrace();
            return -212;
        }
    }


    /**
     * Returns the cached copy, or null if copying fails. Once a file exists at the cache path it
     * is reused as is, with no comparison against the asset.
     */
    private File copyFilefromAssetsToInternalStorage(String filePathFromAssets) {
        // The full asset path is used under the cache dir, so "a/x.bin" and "b/x.bin" map to
        // different cache files.
        File fileAux = new File(mContexto.getCacheDir(), filePathFromAssets);

        // A directory at the cache path does not count as a copy. Opening it for output throws, so
        // the method returns null.
        if (!fileAux.exists() || fileAux.isDirectory()) {
            Log.d(TAG, "Copy File to Cache-> " + filePathFromAssets.substring(filePathFromAssets.lastIndexOf("/") + 1));
            // Creates the intermediate directories needed by nested asset paths such as "a/x.bin".
            fileAux.getParentFile().mkdirs();
            try (InputStream in = mContexto.getAssets().open(filePathFromAssets)) {
                try (OutputStream out = new FileOutputStream(fileAux)) {
                    byte[] buffer = new byte[8192];
                    int lidos;
                    while ((lidos = in.read(buffer)) != -1) {
                        out.write(buffer, 0, lidos);
                    }
                }
            } catch (IOException e) {
                Log.d(TAG, "Error on file copy -> " + e.getMessage());
                return null;
            }
        } else {
            Log.d(TAG, "File Exists -> " + filePathFromAssets.substring(filePathFromAssets.lastIndexOf("/") + 1));
        }

        return fileAux;
    }

    /**
     * The offset is not range-checked here. A negative offset makes seek throw, which gives -205,
     * and an offset at or past the end makes read return -1.
     */
    public int fileReadFromAssets(String nomeArquivo, long offset, int length, byte[] b) {
        File cacheFile = copyFilefromAssetsToInternalStorage(nomeArquivo);

        if (cacheFile == null) {
            return -212;
        }

        try (RandomAccessFile raf = new RandomAccessFile(cacheFile, "r")) {
            raf.seek(offset);

            int len = raf.read(b, 0, length);

            return len;
        } catch (IOException e) {
            e.printStackTrace();
            return -205;
        }
    }
}
