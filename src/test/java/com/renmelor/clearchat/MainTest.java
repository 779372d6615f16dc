/*
 * Runs the plug-in through the stub server's main with scripted input lines and player
 * permissions, captures everything printed, and compares it with the expected transcript.
 */
package com.renmelor.clearchat;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {

	static String run(String input, String... args){
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Each input line is "name text", and each argument is "name=perm1,perm2" or a bare name
		// with no permissions.
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(bytes, true));
		Bukkit.main(args);
		System.setOut(out);
		return bytes.toString();
	}

	@Test
	public void clearChat(){
		assertEquals(" \n".repeat(100) + "§aann cleared the chat.\n"
				+ "[bob] §8[Chat] §7You do not have permission to use this plugin.\n"
				+ "§8[Chat] §7The console cannot use this command!\n",
				run("ann /cc\nbob /clearchat\nconsole /clearchat\n", "ann=chatutils.clearchat", "bob"));
	}

	@Test
	public void lockChat(){
		// While the chat is locked, bob's line is dropped but ann's goes through because she also
		// holds chatutils.lockbypass.
		assertEquals("§cann locked the chat.\n[bob] §cThe chat is locked.\n<ann> hi\n§aann unlocked the chat.\n<bob> hello\n",
				run("ann /lc\nbob hello\nann hi\nann /lockchat\nbob hello\n", "ann=chatutils.lockchat,chatutils.lockbypass", "bob"));
	}
}
