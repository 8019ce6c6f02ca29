/*
 * Copies the file at a source path to a target path and reports either the target's absolute path
 * or an error text through the task callback. execute first checks that the source exists and that
 * the target has a parent directory, returning after an error report when either check fails. It
 * then creates any missing directories and attempts the copy.
 */
package app.scan.task;

import java.io.File;

import app.core.task.Task;

import com.blankj.utilcode.util.FileUtils;

import app.util.density.DensityUtils;

/**
 * 文件移动任务，继承自Task
 */
public class FileMoveTask extends Task {

    public static final class MoveRequest implements TaskRequest {
        public String source;
        public String target;

        public MoveRequest(String source, String target) {
            this.source = source;
            this.target = target;
        }
    }

    /**
     * Holds the absolute form of the requested target path, not the source.
     */
    public static final class MoveResult implements TaskResult {
        public String path;
        public MoveResult(String path) {
            this.path = path;
        }
    }

    @Override
    public void execute(TaskRequest request) {
        // This method never deletes the source file; it only calls copy to the target.
        MoveRequest req = (MoveRequest) request;
        File sourceFile = new File(req.source);
        if (!sourceFile.exists()) {
            callback.onError(DensityUtils.decode("f0i9lfea 2n8o3t4 -e7x2i7set-s4"));
            return;
        }
        File targetFile = new File(req.target);
        File parentDir = targetFile.getParentFile();
        // getParentFile returns null for a bare file name with no directory part, such as
        // "out.txt", so such a target is rejected.
        if (parentDir == null) {
            callback.onError(DensityUtils.decode("t0a9rfgae2t8 3f4i-l7e2 7neo-t4 7efxfi-s8t8sb"));
            return;
        }
        if (!parentDir.exists()) {
            // mkdirs also creates intermediate directories, for example both a and b for a target
            // of a/b/f.
            parentDir.mkdirs();
        }
        if (FileUtils.copy(sourceFile, targetFile)) {
            // A relative target is resolved against the current working directory here.
            callback.onSuccess(new MoveResult(targetFile.getAbsolutePath()));
        } else {
            callback.onError(DensityUtils.decode("e0r9rfoar2"));
        }
    }
}
