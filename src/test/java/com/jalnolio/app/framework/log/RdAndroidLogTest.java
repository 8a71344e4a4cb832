package com.jalnolio.app.framework.log;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RdAndroidLogTest {

    @Test
    public void eachModeWritesWhereItsNameSays() throws Exception {
        RdAndroidLog.d("mode", "file");
        RdAndroidLog.setLogMode(RdAndroidLog.ELogMode.KLogConsoleOnly);
        RdAndroidLog.d("mode", "console");
        RdAndroidLog.setLogMode(RdAndroidLog.ELogMode.KLogConsoleFile);
        RdAndroidLog.d("mode", "both");
        RdAndroidLog.setLogMode(RdAndroidLog.ELogMode.KLogFileOnly);

        List<String> console = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mode"))
            console.add(item.msg.substring(19));
        List<String> file = new ArrayList<>();
        for (File day : RdAndroidLog.getLogRoot().listFiles())
            for (String line : Files.readAllLines(day.toPath()))
                if (line.startsWith("D/mode: "))
                    file.add(line.substring(8 + 19));
        assertEquals(java.util.Arrays.asList("console", "both"), console);
        assertEquals(java.util.Arrays.asList("file", "both"), file);
    }
}
