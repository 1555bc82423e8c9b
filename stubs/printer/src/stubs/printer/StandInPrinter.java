// Stand-in printer (for tests and local runs): takes the place of a network receipt printer.
package stubs.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

/**
 * Listens on PRINTER_ADDR:PRINTER_PORT (default 127.0.0.1:9100) like a raw (port 9100) printer. Every connection
 * is one job: the bytes received until the sender closes are stored as JOBS_DIR/job-NNNN.bin
 * (default folder: jobs/ beside this program). Every ESC/POS raster image in the job (GS v 0) is also
 * written as job-NNNN-K.pbm (plain black-and-white image, K from 1), so what was printed can be
 * looked at. The .pbm files are written first and the .bin last, each under a temporary name first:
 * once job-NNNN.bin exists the whole job is there. Connections that send nothing (a port scan) leave
 * no file. Nothing is ever sent back.
 */
public final class StandInPrinter {
    private static final AtomicInteger sequence = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        String addr = env("PRINTER_ADDR", "127.0.0.1");
        int port = Integer.parseInt(env("PRINTER_PORT", "9100"));
        Path jobs = Paths.get(env("JOBS_DIR", System.getProperty("printer.home", ".") + "/jobs")).toAbsolutePath().normalize();
        Files.createDirectories(jobs);
        try (Stream<Path> files = Files.list(jobs)) {
            files.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("job-\\d+\\.bin"))
                    .mapToInt(n -> Integer.parseInt(n.substring(4, n.length() - 4)))
                    .max().ifPresent(sequence::set);
        }
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(addr), port));
        log("stand-in printer listening on " + addr + ":" + port + ", jobs in " + jobs);
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> receive(socket, jobs)).start();
        }
    }

    private static void receive(Socket socket, Path jobs) {
        ByteArrayOutputStream job = new ByteArrayOutputStream();
        try (Socket s = socket; InputStream in = s.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                job.write(buffer, 0, n);
            }
        } catch (IOException e) {
            log("connection error after " + job.size() + " bytes: " + e.getMessage());
        }
        if (job.size() == 0) {
            return;
        }
        try {
            String name = String.format("job-%04d", sequence.incrementAndGet());
            byte[] data = job.toByteArray();
            int images = writeRasterImages(data, jobs, name);
            write(jobs.resolve(name + ".bin"), data);
            log(name + ": " + data.length + " bytes, " + images + " raster image(s)");
        } catch (IOException e) {
            log("cannot store job: " + e.getMessage());
        }
    }

    /** Walks the job and writes each GS v 0 m xL xH yL yH d... image as a P4 PBM; returns the count. */
    private static int writeRasterImages(byte[] data, Path jobs, String name) throws IOException {
        int count = 0;
        int i = 0;
        while (i + 8 <= data.length) {
            if (data[i] == 0x1D && data[i + 1] == 0x76 && data[i + 2] == 0x30) {
                int widthBytes = (data[i + 4] & 0xFF) | (data[i + 5] & 0xFF) << 8;
                int height = (data[i + 6] & 0xFF) | (data[i + 7] & 0xFF) << 8;
                int size = widthBytes * height;
                if (i + 8 + size > data.length) {
                    break;
                }
                ByteArrayOutputStream pbm = new ByteArrayOutputStream();
                pbm.write(("P4\n" + widthBytes * 8 + " " + height + "\n").getBytes(StandardCharsets.US_ASCII));
                pbm.write(data, i + 8, size);
                write(jobs.resolve(name + "-" + (++count) + ".pbm"), pbm.toByteArray());
                i += 8 + size;
            } else {
                i++;
            }
        }
        return count;
    }

    private static void write(Path file, byte[] data) throws IOException {
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        try (OutputStream out = Files.newOutputStream(tmp)) {
            out.write(data);
        }
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    private static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static void log(String message) {
        System.out.println(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss.SSS")) + " " + message);
        System.out.flush();
    }
}
