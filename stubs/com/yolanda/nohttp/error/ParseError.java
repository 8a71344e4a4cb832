// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.error.ParseError): the response body could not be parsed.
// The app only tests for it: JsonObjectRequest reads a body it cannot parse as {} and throws none.
package com.yolanda.nohttp.error;

public class ParseError extends Exception {
}
