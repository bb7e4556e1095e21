/*
 * Robolectric tests of the cmark module's markdown-to-JSON conversion. The first test initialises
 * the module with method 1 and converts with method 0, both through UTSBridge; the second calls
 * md2json directly and walks the whole tree depth-first to list every node type. Each node is a
 * JSON object with a type and a children array, plus kind-specific fields such as level, literal,
 * destination, title, listType, start and info, which the child helper reaches by index paths.
 */
package uts.sdk.modules.uniCmark

import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.generated.StaticUTSAutoRegister
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CmarkTest {
	/**
	 * Follows each index down the children arrays, so child(doc, 1, 2) is the third child of the
	 * second child; org.json throws a JSONException if a node lacks children or an index is out of
	 * range.
	 */
	private fun child(node: JSONObject, vararg path: Int): JSONObject =
		path.fold(node) { parent, index -> parent.getJSONArray("children").getJSONObject(index) }

	@Test
	fun initCmarkThenMd2jsonThroughTheBridge() {
		StaticUTSAutoRegister.registerAll()
		val answers = mutableListOf<List<Any?>>()
		// Method 1 answers through one (result, error) callback; single() requires exactly one
		// call, with a non-null result and a null error.
		UTSBridge.callUTSMethod("uni-cmark", 1, UTSCallback { answers.add(it.toList()) })
		assertNotNull(answers.single()[0])
		assertNull(answers.single()[1])

		val markdown = "# Title\n\n*em* [site](https://example.org \"Home\")\n\n- one\n\n```kotlin\nval a = 1\n```\n"
		// Method 0 takes the markdown string and returns the tree as JSON text.
		val document = JSONObject(UTSBridge.callUTSMethod("uni-cmark", 0, markdown) as String)
		assertEquals("document", document.getString("type"))
		val heading = child(document, 0)
		assertEquals(listOf("heading", 1, "Title"), listOf(heading.getString("type"), heading.getInt("level"), child(heading, 0).getString("literal")))
		val emphasis = child(document, 1, 0)
		assertEquals(listOf("emph", "em"), listOf(emphasis.getString("type"), child(emphasis, 0).getString("literal")))
		// The paragraph holds the emphasis at 0, the space text at 1 and the link at 2.
		val link = child(document, 1, 2)
		assertEquals(listOf("link", "https://example.org", "Home", "site"),
			listOf(link.getString("type"), link.getString("destination"), link.getString("title"), child(link, 0).getString("literal")))
		// The item wraps its text in a paragraph, so the literal sits three levels down: item,
		// paragraph, text.
		val list = child(document, 2)
		assertEquals(listOf("list", "bullet", "item", "one"),
			listOf(list.getString("type"), list.getString("listType"), child(list, 0).getString("type"), child(list, 0, 0, 0).getString("literal")))
		val code = child(document, 3)
		assertEquals(listOf("code_block", "kotlin", "val a = 1\n"), listOf(code.getString("type"), code.getString("info"), code.getString("literal")))
	}

	@Test
	fun md2jsonNamesEveryNodeKind() {
		val markdown = "> quote\n\n    indented\n\n3. three\n\n<div>block</div>\n\n***\n\n**strong** `code` <b>\nsoft  \nhard ![alt](pic.png)\n"
		val types = mutableListOf<String>()
		// Pre-order: a node's type is recorded before its children's, left to right, which fixes
		// the order of the expected list.
		fun collect(node: JSONObject) {
			types.add(node.getString("type"))
			val children = node.getJSONArray("children")
			for (index in 0 until children.length()) collect(children.getJSONObject(index))
		}
		val document = JSONObject(md2json(markdown))
		collect(document)
		// Four spaces of indent give a code_block, "3." an ordered list, the plain newline after
		// <b> a softbreak and the two spaces before the next newline a linebreak.
		assertEquals(listOf("document", "block_quote", "paragraph", "text", "code_block", "list", "item", "paragraph", "text",
			"html_block", "thematic_break", "paragraph", "strong", "text", "text", "code", "text",
			"html_inline", "softbreak", "text", "linebreak", "text", "image", "text"), types)
		// The indented block's literal drops the indent but keeps the line's newline.
		assertEquals("indented\n", child(document, 1).getString("literal"))
		assertEquals(listOf("ordered", 3), listOf(child(document, 2).getString("listType"), child(document, 2).getInt("start")))
		// Block 5 is the last paragraph; counting strong, text, code, text, html_inline,
		// softbreak, text, linebreak and text puts the image at index 9.
		assertEquals("pic.png", child(document, 5, 9).getString("destination"))
	}
}
