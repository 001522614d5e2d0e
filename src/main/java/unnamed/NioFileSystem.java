/*
 * A file system backed by java.nio.file that moves files atomically and reads file metadata. Both
 * operations convert FsPath arguments to NIO paths and translate some NIO exceptions into
 * IOException forms. Any IOException escapes unchecked through sneakyThrow. Metadata reads do not
 * follow symbolic links and report zero timestamps as null.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class NioFileSystem extends FileSystemBase {
    public final void atomicMove(FsPath source, FsPath target) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNull(source, "source");
            kotlin.jvm.internal.Intrinsics.checkNotNull(target, "target");
            try {
                // Asks for an atomic move that replaces any existing target.
                Files.move(source.toNioPath(), target.toNioPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                // A missing source surfaces as FileNotFoundException and keeps the NIO message.
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException unused) {
                // An UnsupportedOperationException from the move becomes an IOException with a
                // fixed message.
                throw new IOException("atomic move not supported");
            }
        } catch (IOException e) {
            // sneakyThrow never returns, so this throw only satisfies the compiler. The checked
            // IOException escapes a method that declares none.
            throw sneakyThrow(e);
        }
    }

    public final FileMetadata metadataOrNull(FsPath path) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNull(path, "path");
            Path nioPath = path.toNioPath();
            BasicFileAttributes basicFileAttributes;
            try {
                // NOFOLLOW_LINKS reads the link itself, so isSymbolicLink can be true and the link
                // target is read separately.
                basicFileAttributes = Files.readAttributes(nioPath, BasicFileAttributes.class, new LinkOption[]{LinkOption.NOFOLLOW_LINKS});
            } catch (FileSystemException unused) {
                // Any FileSystemException, including NoSuchFileException for a missing path,
                // yields null instead of throwing.
                return null;
            }
            FsPath symlinkTarget = null;
            // readSymbolicLink can still throw IOException, which the outer handler rethrows.
            Path readSymbolicLink = basicFileAttributes.isSymbolicLink() ? Files.readSymbolicLink(nioPath) : null;
            boolean isRegularFile = basicFileAttributes.isRegularFile();
            boolean isDirectory = basicFileAttributes.isDirectory();
            if (readSymbolicLink != null) {
                // The stored link text becomes an FsPath as written, so a relative target is not
                // resolved against the link's directory.
                symlinkTarget = FsPath.Companion.get(readSymbolicLink.toString(), false);
            }
            // Size is always reported, even for directories, where its meaning depends on the file
            // system.
            Long valueOf = Long.valueOf(basicFileAttributes.size());
            FileTime creationTime = basicFileAttributes.creationTime();
            Long l = null;
            // Each timestamp goes through fileTimeToMillis, so a time exactly at the epoch is
            // reported as null, like an absent one.
            Long fileTimeToMillis = creationTime != null ? fileTimeToMillis(creationTime) : null;
            FileTime lastModifiedTime = basicFileAttributes.lastModifiedTime();
            Long fileTimeToMillis2 = lastModifiedTime != null ? fileTimeToMillis(lastModifiedTime) : null;
            FileTime lastAccessTime = basicFileAttributes.lastAccessTime();
            if (lastAccessTime != null) {
                l = fileTimeToMillis(lastAccessTime);
            }
            return new FileMetadata(isRegularFile, isDirectory, symlinkTarget, valueOf, fileTimeToMillis, fileTimeToMillis2, l);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // A zero timestamp is reported as missing
    public static Long fileTimeToMillis(FileTime fileTime) {
        Long millis = fileTime.toMillis();
        // For example, a FileTime at the epoch gives 0 and then null, while 1000 ms stays 1000.
        return millis.longValue() != 0L ? millis : null;
    }

    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown
        // unchanged. The return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
