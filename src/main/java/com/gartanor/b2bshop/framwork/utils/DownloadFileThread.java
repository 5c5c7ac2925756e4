/*
 * Downloads one HTTP resource into a local file by splitting it into byte ranges fetched in
 * parallel, with resume for each range. run() sends a GET to learn the length, pre-sizes the
 * target file, then starts threadCount DownloadThread workers, each covering one contiguous slice.
 * Each worker resumes from an offset saved in its own record file, requests its remaining range,
 * writes at that offset and rewrites the record after every chunk. Progress, errors and completion
 * go to the optional DownLoadListener; an error clears every worker's run flag, and the last
 * worker to finish deletes the records and reports success. setThreadCount has to be called before
 * run(), because the split is computed once there.
 */
package com.gartanor.b2bshop.framwork.utils;

import android.os.Message;

import com.gartanor.b2bshop.AppApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;

public class DownloadFileThread implements Runnable {
    private int threadCount = 2;
    private String downURL;
    private int fileLength;
    private ArrayList<DownloadThread> downloadThreads = new ArrayList<DownloadFileThread.DownloadThread>();
    private DownLoadListener downLoadListener;
    /**
     * Record file names are this string with the worker id and ".txt" appended directly.
     */
    private String filePath = AppApplication.getInstance().getFilesDir().toString();
    /**
     * Running total of bytes counted toward progress, changed only inside the synchronized
     * updateProgressBar.
     */
    private int preDownSize;
    /**
     * Number of workers not yet finished; success is reported when it drops to zero.
     */
    private int runningThread;
    private final File fileName;

    public DownloadFileThread(String downUrl, File saveFile) {
        fileName = saveFile;
        downURL = downUrl;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }


    //停止所有下载线程
    private void stopDownThread() {
        for (DownloadThread downloadThread : downloadThreads) {
            // Workers read this flag only after each read returns data, so a worker waiting in
            // read stops after its next chunk arrives.
            downloadThread.isShouldDownload = false;
        }
    }


    @Override
    public void run() {
        try {
            URL url = new URL(downURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // The length probe gives up on connecting after 10 seconds; the workers use a timeout
            // of 0, which waits indefinitely.
            connection.setConnectTimeout(10000);
            int statuCode = connection.getResponseCode();
            connection.getLastModified();
            if (statuCode == 200) {
                //先读取总长度
                fileLength = connection.getContentLength();
                RandomAccessFile file = new RandomAccessFile(fileName, "rw");
                file.setLength(fileLength);
                file.close();
                //启动多个线程下载数据
                int blockLength = this.fileLength / threadCount;
                // Set before any worker starts, so a worker that finishes quickly cannot see the
                // count reach zero early.
                runningThread = threadCount;
                for (int i = 0; i < threadCount; i++) {
                    int startIndex = i * blockLength;
                    int endIndex = (i == threadCount - 1) ? this.fileLength - 1 : ((i + 1) * blockLength - 1);
                    DownloadThread thread = new DownloadThread(i, startIndex, endIndex, downURL);
                    thread.start();
                    downloadThreads.add(thread);
                }
            }else{
                onError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the probe, not only a socket error, is reported as a network
            // error.
            onNetError(e);
        }
    }

    private void onError(){
        if(this.downLoadListener != null){
            downLoadListener.onError();
        }
        stopDownThread();
    }

    private void onNetError(Exception e){
        if(this.downLoadListener != null){
            downLoadListener.onNetError(e);
        }
        stopDownThread();
    }

    //根据每次写入的文件长度算百分百值
    private synchronized void updateProgressBar(int writeDataLength) {
        preDownSize += writeDataLength;
        // Example: with fileLength 1000 and 250 bytes counted, 250 * 1.0 / 1000 * 100 gives 25.
        // Bytes restored from records are counted too, so the percentage includes earlier
        // sessions.
        int responseLength = (int) ((preDownSize * 1.0 / fileLength) * 100);
        if (this.downLoadListener != null) {
            this.downLoadListener.progress(responseLength);
        }
    }

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    //下载文件的线程
    class DownloadThread extends Thread {
        public boolean isShouldDownload = true;
        private int startIndex;
        private int endIndex;
        private int currentPostion;
        private int threadId;//线程ID
        private int lastdownloadSize;//上次下载的文件大小

        public DownloadThread(int ID, int startIndex, int endIndex, String downURL) {
            this.threadId = ID;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            setName("DownEletronicFile  #" + threadId);
        }

        @Override
        public void run() {
            //下载逻辑
            currentPostion = this.startIndex;
            File configFile = new File(filePath + threadId + ".txt");
            if (configFile.exists() && configFile.length() > 0) {//存在记录下载位置的文本,读出数据
                try {
                    FileInputStream fis = new FileInputStream(configFile);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    String lastPostionStr = reader.readLine();
                    // The record holds an absolute file position, so the bytes already done in
                    // this slice are that position minus startIndex; for example, start 333 and
                    // record 500 credit 167 bytes.
                    currentPostion = Integer.parseInt(lastPostionStr);
                    reader.close();
                    fis.close();
                    lastdownloadSize = currentPostion - this.startIndex;
                    updateProgressBar(lastdownloadSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //记录的位置已超出本线程的结束位置,删除所有记录文件并按出错处理
            if (currentPostion > this.endIndex) {
                for (int i = 0; i < threadCount; i++) {
                    File configItr = new File(filePath + i + ".txt");
                    runningThread--;
                    configItr.delete();
                }
                onError();
                return;
            }
            try {
                URL url = new URL(downURL);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(0);
                // HTTP ranges include both ends, so this asks for exactly the bytes still missing
                // in this slice.
                connection.setRequestProperty("Range", "bytes=" + currentPostion + "-" + endIndex);
                int code = connection.getResponseCode();
                // Only 206 Partial Content is accepted; a server that ignores Range and sends 200
                // with the whole body is treated as an error.
                if (code == 206) {
                    InputStream is = connection.getInputStream();
                    // Mode "rwd" writes file content to storage on every write, so the data on
                    // disk keeps pace with the position saved in the record.
                    RandomAccessFile randomAccessFile = new RandomAccessFile(fileName, "rwd");
                    randomAccessFile.seek(currentPostion);
                    int length = -1;
                    byte[] buffer = new byte[1024 * 1024];
                    int responRealLength = 0;
                    while ((length = is.read(buffer)) != -1) {
                        //是否应该继续执行下载线程，在多线程下载过程中，某一个下载线程出现故障会调用
                        //此方法，设置该值会使得所有下载线程停止
                        if (!isShouldDownload) {
                            try {
                                randomAccessFile.close();
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        updateProgressBar(length);
                        randomAccessFile.write(buffer, 0, length);
                        responRealLength += length;
                        // Recomputed from the slice start, the bytes restored earlier and the
                        // bytes of this session; for example, 333 + 167 + 1024 = 1524.
                        currentPostion = startIndex + lastdownloadSize + responRealLength;
                        //将上次下载的地方写入到文本记录,用以恢复下载使用
                        RandomAccessFile readPosFinal = new RandomAccessFile(filePath + threadId + ".txt", "rwd");
                        readPosFinal.write((currentPostion + "").getBytes());
                        readPosFinal.close();
                    }
                    randomAccessFile.close();
                    is.close();
                    //本段已下载完,删除它的记录,恢复下载时不会把它当作超出范围的记录
                    new File(filePath + threadId + ".txt").delete();
                    // Locks the same monitor as updateProgressBar, so the decrement and the zero
                    // check are atomic between workers that finish at the same moment.
                    synchronized (DownloadFileThread.this) {
                        runningThread--;
                        if (runningThread <= 0) {
                            for (int i = 0; i < threadCount; i++) {
                                File configItr = new File(filePath + i + ".txt");
                                configItr.delete();
                            }
                            Message msg = Message.obtain();
                            msg.what = 1;
                            if(downLoadListener != null) downLoadListener.onSuccess();
                        }
                    }
                } else {
                    onError();
                }
            } catch (SocketException e){
                onNetError(e);
            }catch (Exception e) {
                e.printStackTrace();
                onError();
            }
        }

    }

    public interface DownLoadListener {
        /**
         * Receives the whole-number percentage computed in updateProgressBar, not a byte count.
         */
        void progress(int actualLength);

        void onError();

        boolean isContinueDown(long serverlen);

        void onNetError(Exception e);

        void onSuccess();
    }

}
