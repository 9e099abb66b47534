// Part of the stand-in for the Google Drive v3 service (see LocalDriveServer): the "q" search
// language of files.list, e.g. "name = 'a.zip' and 'appDataFolder' in parents and trashed = false".
// Terms: name / mimeType (=, !=, contains), fullText contains, createdTime / modifiedTime (=, !=,
// <, <=, >, >=), trashed / starred (=, !=), 'id' in parents, properties / appProperties has
// { key='k' and value='v' }; joined with and, or, not and parentheses.
package stubs.drive;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class DriveQuery {
    private interface Node {
        boolean test(JsonObject file, DriveAccount account);
    }

    private final Node root;

    private DriveQuery(Node root) {
        this.root = root;
    }

    static DriveQuery parse(String q) throws DriveException {
        Parser parser = new Parser(q);
        Node root = parser.or();
        if (parser.peek() != null) {
            throw parser.invalid();
        }
        return new DriveQuery(root);
    }

    boolean matches(JsonObject file, DriveAccount account) {
        return root.test(file, account);
    }

    private static final class Token {
        final char kind; // 's' string literal, 'w' word, 'o' operator, or the punctuation itself
        final String text;

        Token(char kind, String text) {
            this.kind = kind;
            this.text = text;
        }

        boolean isWord(String word) {
            return kind == 'w' && text.equalsIgnoreCase(word);
        }
    }

    private static final class Parser {
        private final String q;
        private final List<Token> tokens = new ArrayList<>();
        private int pos;

        Parser(String q) throws DriveException {
            this.q = q;
            tokenize();
        }

        private void tokenize() throws DriveException {
            int i = 0;
            while (i < q.length()) {
                char c = q.charAt(i);
                if (Character.isWhitespace(c)) {
                    i++;
                } else if (c == '\'') {
                    StringBuilder text = new StringBuilder();
                    i++;
                    while (true) {
                        if (i >= q.length()) {
                            throw invalid();
                        }
                        char d = q.charAt(i++);
                        if (d == '\\' && i < q.length()) {
                            text.append(q.charAt(i++));
                        } else if (d == '\'') {
                            break;
                        } else {
                            text.append(d);
                        }
                    }
                    tokens.add(new Token('s', text.toString()));
                } else if ("()".indexOf(c) >= 0 || c == '{' || c == '}') {
                    tokens.add(new Token(c, String.valueOf(c)));
                    i++;
                } else if ("=!<>".indexOf(c) >= 0) {
                    String op = i + 1 < q.length() && q.charAt(i + 1) == '=' ? q.substring(i, i + 2) : String.valueOf(c);
                    if (op.equals("!")) {
                        throw invalid();
                    }
                    tokens.add(new Token('o', op));
                    i += op.length();
                } else if (Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '-') {
                    int start = i;
                    while (i < q.length() && (Character.isLetterOrDigit(q.charAt(i)) || "_.-".indexOf(q.charAt(i)) >= 0)) {
                        i++;
                    }
                    tokens.add(new Token('w', q.substring(start, i)));
                } else {
                    throw invalid();
                }
            }
        }

        DriveException invalid() {
            return new DriveException(400, "invalid", "Invalid Value");
        }

        Token peek() {
            return pos < tokens.size() ? tokens.get(pos) : null;
        }

        private Token next() throws DriveException {
            if (pos >= tokens.size()) {
                throw invalid();
            }
            return tokens.get(pos++);
        }

        private void expect(char kind, String text) throws DriveException {
            Token token = next();
            if (token.kind != kind || (text != null && !token.text.equalsIgnoreCase(text))) {
                throw invalid();
            }
        }

        Node or() throws DriveException {
            final Node left = and();
            if (peek() != null && peek().isWord("or")) {
                pos++;
                final Node right = or();
                return (file, account) -> left.test(file, account) || right.test(file, account);
            }
            return left;
        }

        private Node and() throws DriveException {
            final Node left = unary();
            if (peek() != null && peek().isWord("and")) {
                pos++;
                final Node right = and();
                return (file, account) -> left.test(file, account) && right.test(file, account);
            }
            return left;
        }

        private Node unary() throws DriveException {
            Token token = peek();
            if (token == null) {
                throw invalid();
            }
            if (token.isWord("not")) {
                pos++;
                final Node inner = unary();
                return (file, account) -> !inner.test(file, account);
            }
            if (token.kind == '(') {
                pos++;
                Node inner = or();
                expect(')', null);
                return inner;
            }
            return term();
        }

        private Node term() throws DriveException {
            Token first = next();
            if (first.kind == 's') {
                expect('w', "in");
                Token field = next();
                if (!field.isWord("parents")) {
                    throw invalid();
                }
                final String parent = first.text;
                return (file, account) -> {
                    JsonElement parents = file.get("parents");
                    if (parents == null) {
                        return false;
                    }
                    String parentId = account.resolve(parent);
                    for (JsonElement element : parents.getAsJsonArray()) {
                        if (element.getAsString().equals(parentId)) {
                            return true;
                        }
                    }
                    return false;
                };
            }
            if (first.kind != 'w') {
                throw invalid();
            }
            final String field = first.text;
            if (field.equals("properties") || field.equals("appProperties")) {
                expect('w', "has");
                expect('{', null);
                expect('w', "key");
                expect('o', "=");
                final String key = string();
                expect('w', "and");
                expect('w', "value");
                expect('o', "=");
                final String value = string();
                expect('}', null);
                return (file, account) -> {
                    JsonElement map = file.get(field);
                    JsonElement stored = map == null || !map.isJsonObject() ? null : map.getAsJsonObject().get(key);
                    return stored != null && !stored.isJsonNull() && stored.getAsString().equals(value);
                };
            }
            Token op = next();
            final String operator;
            if (op.isWord("contains")) {
                operator = "contains";
            } else if (op.kind == 'o') {
                operator = op.text;
            } else {
                throw invalid();
            }
            switch (field) {
                case "name":
                case "mimeType":
                case "fullText":
                    return stringTerm(field, operator, string());
                case "createdTime":
                case "modifiedTime":
                    return timeTerm(field, operator, time(string()));
                case "trashed":
                case "starred":
                    return booleanTerm(field, operator, bool());
                default:
                    throw invalid();
            }
        }

        private Node stringTerm(final String field, final String operator, final String value) throws DriveException {
            if (field.equals("fullText")) {
                if (!operator.equals("contains")) {
                    throw invalid();
                }
                final String needle = value.toLowerCase(Locale.ROOT);
                return (file, account) -> text(file, "name").toLowerCase(Locale.ROOT).contains(needle)
                        || text(file, "description").toLowerCase(Locale.ROOT).contains(needle);
            }
            switch (operator) {
                case "=":
                    return (file, account) -> text(file, field).equals(value);
                case "!=":
                    return (file, account) -> !text(file, field).equals(value);
                case "contains":
                    final String needle = value.toLowerCase(Locale.ROOT);
                    return (file, account) -> text(file, field).toLowerCase(Locale.ROOT).contains(needle);
                default:
                    throw invalid();
            }
        }

        private Node timeTerm(final String field, final String operator, final Instant value) throws DriveException {
            if (operator.equals("contains")) {
                throw invalid();
            }
            return (file, account) -> {
                int c = Instant.parse(text(file, field)).compareTo(value);
                switch (operator) {
                    case "=":
                        return c == 0;
                    case "!=":
                        return c != 0;
                    case "<":
                        return c < 0;
                    case "<=":
                        return c <= 0;
                    case ">":
                        return c > 0;
                    default:
                        return c >= 0;
                }
            };
        }

        private Node booleanTerm(final String field, final String operator, final boolean value) throws DriveException {
            if (!operator.equals("=") && !operator.equals("!=")) {
                throw invalid();
            }
            final boolean equal = operator.equals("=");
            return (file, account) -> {
                JsonElement stored = file.get(field);
                boolean actual = stored != null && !stored.isJsonNull() && stored.getAsBoolean();
                return (actual == value) == equal;
            };
        }

        private String string() throws DriveException {
            Token token = next();
            if (token.kind != 's') {
                throw invalid();
            }
            return token.text;
        }

        private boolean bool() throws DriveException {
            Token token = next();
            if (token.isWord("true")) {
                return true;
            }
            if (token.isWord("false")) {
                return false;
            }
            throw invalid();
        }

        /** RFC 3339 date-time; without an offset it is UTC. */
        private Instant time(String value) throws DriveException {
            try {
                return OffsetDateTime.parse(value).toInstant();
            } catch (DateTimeParseException e) {
                try {
                    return LocalDateTime.parse(value).toInstant(ZoneOffset.UTC);
                } catch (DateTimeParseException e2) {
                    throw invalid();
                }
            }
        }
    }

    private static String text(JsonObject file, String field) {
        JsonElement value = file.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
