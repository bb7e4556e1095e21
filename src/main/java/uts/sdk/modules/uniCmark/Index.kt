package uts.sdk.modules.uniCmark

import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import org.commonmark.node.BlockQuote
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Document
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.HtmlBlock
import org.commonmark.node.HtmlInline
import org.commonmark.node.Image
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak
import org.commonmark.parser.Parser
import org.json.JSONArray
import org.json.JSONObject

/**
 * The CommonMark parser md2json uses, made on first use.
 */
val cmarkParser: Parser by lazy { Parser.builder().build() }

/**
 * Settles once the parser is ready, or rejects with why it could not be made.
 */
fun initCmark(): UTSPromise<Unit> {
	return UTSPromise { resolve, reject ->
		try {
			cmarkParser
			resolve(Unit)
		} catch (e: Throwable) {
			reject(UTSError(e.message))
		}
	}
}

/**
 * The Markdown document's tree as JSON text: every node has its type and children, and its text
 * (literal) and attributes where it has them.
 */
fun md2json(markdown: String): String {
	return nodeToJson(cmarkParser.parse(markdown)).toString()
}

fun nodeToJson(node: Node): JSONObject {
	val json = JSONObject()
	json.put("type", nodeType(node))
	when (node) {
		is Heading -> json.put("level", node.level)
		is Link -> json.put("destination", node.destination).put("title", node.title)
		is Image -> json.put("destination", node.destination).put("title", node.title)
		is BulletList -> json.put("listType", "bullet")
		is OrderedList -> json.put("listType", "ordered").put("start", node.markerStartNumber)
		is FencedCodeBlock -> json.put("info", node.info).put("literal", node.literal)
		is IndentedCodeBlock -> json.put("literal", node.literal)
		is HtmlBlock -> json.put("literal", node.literal)
		is Text -> json.put("literal", node.literal)
		is Code -> json.put("literal", node.literal)
		is HtmlInline -> json.put("literal", node.literal)
	}
	val children = JSONArray()
	var child = node.firstChild
	while (child != null) {
		children.put(nodeToJson(child))
		child = child.next
	}
	json.put("children", children)
	return json
}

/**
 * cmark's names for the node types; a node of an extension keeps its class name.
 */
fun nodeType(node: Node): String {
	return when (node) {
		is Document -> "document"
		is BlockQuote -> "block_quote"
		is BulletList, is OrderedList -> "list"
		is ListItem -> "item"
		is FencedCodeBlock, is IndentedCodeBlock -> "code_block"
		is HtmlBlock -> "html_block"
		is Paragraph -> "paragraph"
		is Heading -> "heading"
		is ThematicBreak -> "thematic_break"
		is Text -> "text"
		is SoftLineBreak -> "softbreak"
		is HardLineBreak -> "linebreak"
		is Code -> "code"
		is HtmlInline -> "html_inline"
		is Emphasis -> "emph"
		is StrongEmphasis -> "strong"
		is Link -> "link"
		is Image -> "image"
		else -> node.javaClass.simpleName
	}
}
