// Stands in for the app's REST server (not available here).
package com.telravia.vesti.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's REST server (not available here): serves exactly the routes of
 * rest/ApiInterface on loopback, keeps its state in memory, seeded from seed.json (on the test
 * class path), and computes each answer from the request and that state.
 * <p>
 * Seeded login: compras@lojaexemplo.com.br (or CNPJ 11222333000181) / vesti123: user 10, company 20,
 * addresses 40 and 41. Seeded quote: 500 (that user's, brand mariadutrajeans). Brands: 1 =
 * mariadutrajeans (seller 30, products 101-106 with ptype 1-6), 2 = atelieaurora (seller 31,
 * product 201). Known zip codes: 01310100 (SP), 20040002 (RJ), 30130010 (MG).
 * <p>
 * Login answers a token. The user's own data (appliances, profile, contact, follow, quotes, sellers,
 * users, addresses, zip codes, freight) needs "Authorization: Bearer TOKEN", else the answer is HTTP
 * 401 with no body. The public catalogue (stores, catalogue-online, configs, catalog, filters,
 * products) and the calls sent without a token need none. A refusal is HTTP 200 with
 * result.success false and a message. /images/NAME.png answers a plain 8x8 PNG.
 * <p>
 * Standalone: mvn -B -q test-compile exec:java -Dvesti.api.port=8080
 */
public class ApiStandIn {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] ADDRESS_FIELDS = {"tittle", "recipient", "cep", "address", "address_number",
            "complement", "neighborhood", "reference", "billing", "state", "city"};
    private static ApiStandIn shared;

    private final HttpServer server;
    private final String url;
    private final JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();
    private int nextId = 1000;
    private volatile boolean offline;

    public static ApiStandIn start(int port) {
        try {
            return new ApiStandIn(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts one stand-in per class loader on a free port, points ApiClient at it (system property
     * vesti.api.url) and returns its URL.
     */
    public static synchronized String startShared() {
        if (shared == null) shared = start(0);
        System.setProperty("vesti.api.url", shared.url());
        return shared.url();
    }

    public static synchronized ApiStandIn shared() {
        startShared();
        return shared;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("API stand-in running at " + start(Integer.getInteger("vesti.api.port", 8080)).url());
        Thread.currentThread().join();
    }

    private ApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        try (InputStream in = ApiStandIn.class.getResourceAsStream("/seed.json")) {
            db = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${url}", url)).getAsJsonObject();
        }
        for (JsonObject p : all("products")) {
            JsonObject st = find("stores", "id", s(p, "store"));
            p.add("company_id", st.get("id"));
            p.add("company_name", st.get("name"));
            p.add("brand_name", st.get("name"));
            p.add("icon", st.get("icon"));
            p.add("scheme_url", st.get("scheme_url"));
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return url;
    }

    // While set, every connection is closed unanswered, as when the server can't be reached.
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    private void handle(HttpExchange ex) throws IOException {
        if (offline) throw new IOException("offline: connection closed unanswered");
        int code = 200;
        byte[] out;
        String path = ex.getRequestURI().getPath();
        boolean image = path.startsWith("/images/") && path.endsWith(".png");
        try {
            if (image) {
                out = png(path);
            } else {
                Req r = new Req(ex);
                synchronized (this) {
                    out = route(r).toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Status s) {
            code = s.code;
            out = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(Req r) {
        JsonObject b = r.body;
        // account
        if (r.at("GET", "api/validate/email")) {
            String email = r.q("email");
            if (email == null || !email.contains("@")) return result(false, "E-mail inválido");
            return userBy(email) != null ? result(false, "E-mail já cadastrado") : result(true, "E-mail disponível");
        }
        if (r.at("GET", "api/validate/document")) {
            String doc = digits(r.q("document"));
            if (doc.length() != 11 && doc.length() != 14) return result(false, "Documento inválido");
            return userBy(doc) != null ? result(false, "Documento já cadastrado") : result(true, "Documento disponível");
        }
        if (r.at("POST", "api/login")) return login(b);
        if (r.at("POST", "api/appliances")) {
            JsonObject u = me(r);
            if (!s(u, "id").equals(s(b, "user_id")) || blank(s(b, "device_key"))) return result(false, "Aparelho inválido");
            array(u, "devices").add(s(b, "device_key"));
            return result(true, "Aparelho registrado");
        }
        if (r.at("POST", "api/password/recover")) {
            JsonObject u = userBy(s(b, "data"));
            return u == null ? result(false, "Usuário não encontrado") : result(true, "Enviamos as instruções para " + s(u, "email"));
        }
        if (r.at("POST", "api/register")) return register(b);
        if (r.at("PUT", "api/users/*")) return updateProfile(me(r), r.a, b);
        if (r.at("POST", "api/contact")) {
            me(r);
            return blank(s(b, "body")) ? result(false, "Escreva sua mensagem") : result(true, "Mensagem enviada. Retornaremos em breve");
        }
        if (r.at("POST", "api/change-email")) return changeEmail(b);
        // stores
        if (r.at("GET", "api/stores")) {
            List<JsonObject> list = all("stores").stream()
                    .filter(st -> contains(s(st, "name"), r.q("search")) || contains(s(st, "scheme_url"), r.q("search")))
                    .collect(Collectors.toList());
            // order_by: "name" A to Z, "-name" Z to A, else as stored
            Comparator<JsonObject> byName = Comparator.comparing(st -> s(st, "name").toLowerCase(Locale.ROOT));
            if ("name".equals(r.q("order_by"))) list.sort(byName);
            if ("-name".equals(r.q("order_by"))) list.sort(byName.reversed());
            return page(list.stream().map(this::storeJson).collect(Collectors.toList()), r, "Lojas");
        }
        if (r.at("GET", "api/stores/*")) return found(storeJson(storeBy(r.a)), "response", "Loja não encontrada");
        if (r.at("POST", "api/stores/*/follow")) return follow(me(r), storeBy(r.a), "true".equals(r.q("follow")));
        if (r.at("GET", "api/catalogue-online/*")) return found(storeJson(storeBy(r.a)), "response", "Catálogo não encontrado");
        if (r.at("GET", "api/configs")) {
            JsonObject st = storeBy(r.q("scheme_app_id"));
            if (st == null) throw new Status(404);
            return with(st.getAsJsonObject("config").deepCopy(), "result", result(true, "Configurações").get("result"));
        }
        // catalogue
        if (r.at("GET", "api/catalog/*")) return catalog(r);
        if (r.at("GET", "api/catalog/*/filters")) {
            JsonObject st = storeBy(r.a);
            JsonArray list = new JsonArray();
            if (st == null) return with(result(false, "Catálogo não encontrado"), "response", list);
            String id = r.q("filter_id");
            addFilters(list, s(st, "id"), blank(id) || "0".equals(id) ? null : id, "true".equals(r.q("recursive")));
            return with(result(true, list.size() == 0 ? "Nenhuma lista encontrada" : "Listas encontradas"), "response", list);
        }
        if (r.at("GET", "api/products/*")) {
            JsonObject p = find("products", "id", r.a);
            String store = r.q("store_id");
            boolean other = p != null && store != null && !store.equals(s(p, "store")) && !store.equals(s(p, "scheme_url"));
            return found(other ? null : productJson(p), "response", "Produto não encontrado");
        }
        // quotes
        if (r.at("POST", "api/quotes")) return postQuote(me(r), b);
        if (r.at("GET", "api/quotes")) return quotes(me(r), r);
        if (r.at("GET", "api/quotes/*")) return found(quoteJson(quote(me(r), r.a)), "response", "Orçamento não encontrado");
        if (r.at("POST", "api/quotes/*/last-contact")) {
            JsonObject q = quote(me(r), r.a);
            if (q == null) return result(false, "Orçamento não encontrado");
            q.addProperty("last_contact", now());
            return result(true, "Último contato em " + s(q, "last_contact"));
        }
        if (r.at("GET", "api/sellers")) {
            me(r);
            return page(all("sellers").stream().filter(x -> contains(s(x, "name"), r.q("search"))).collect(Collectors.toList()), r, "Vendedores");
        }
        if (r.at("GET", "api/users/*")) {
            me(r);
            // only sellers are asked for; with store_id, the seller of that store
            JsonObject st = storeBy(r.q("store_id"));
            boolean ofStore = r.q("store_id") == null || st != null && r.a.equals(s(st, "seller_id"));
            return found("seller".equals(r.q("role")) && ofStore ? find("sellers", "id", r.a) : null, "user", "Vendedor não encontrado");
        }
        // addresses and freight
        if (r.at("GET", "api/addresses")) {
            JsonArray list = new JsonArray();
            addresses(me(r)).forEach(list::add);
            return with(result(true, "Endereços"), "response", list);
        }
        if (r.at("GET", "api/zipcodes/*")) {
            me(r);
            return found(find("zipcodes", "cep", digits(r.a)), "response", "CEP não encontrado");
        }
        if (r.at("POST", "api/addresses")) {
            JsonObject u = me(r);
            if (blank(s(b, "address")) || blank(s(b, "address_number")) || blank(s(b, "cep"))) {
                return result(false, "Preencha endereço, número e CEP");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", newId());
            a.addProperty("company_id", companyId(u));
            copyAddress(b, a);
            db.getAsJsonArray("addresses").add(a);
            return with(result(true, "Endereço cadastrado"), "response", a);
        }
        if (r.at("PUT", "api/addresses/*") || r.at("DELETE", "api/addresses/*")) {
            JsonObject a = addresses(me(r)).stream().filter(x -> r.a.equals(s(x, "id"))).findFirst().orElse(null);
            if (a == null) return result(false, "Endereço não encontrado");
            if (r.method.equals("DELETE")) {
                db.getAsJsonArray("addresses").remove(a);
                return result(true, "Endereço removido");
            }
            copyAddress(b, a);
            return with(result(true, "Endereço atualizado"), "response", a);
        }
        if (r.at("POST", "api/freight/*")) return freight(me(r), storeBy(r.a), b);
        throw new Status(404);
    }

    // ---- account

    private JsonObject login(JsonObject b) {
        JsonObject u = userBy(s(b, "email"));
        if (u == null || !s(u, "password").equals(s(b, "password"))) return result(false, "E-mail ou senha inválidos");
        String token = UUID.randomUUID().toString();
        tokens.put(token, s(u, "id"));
        JsonObject o = with(result(true, "Login efetuado com sucesso"), "user", pick(u, "id", "name", "email", "phone", "document", "company"));
        o.addProperty("token", token);
        return o;
    }

    private JsonObject register(JsonObject b) {
        String doc = digits(s(b, "tax_document"));
        String email = s(b, "email");
        String password = s(b, "password");
        if (email == null || !email.contains("@") || doc.length() != 11 && doc.length() != 14 || blank(password)) {
            return result(false, "Preencha documento, e-mail e senha");
        }
        if (userBy(email) != null) return result(false, "E-mail já cadastrado");
        if (userBy(doc) != null) return result(false, "Documento já cadastrado");
        if (!password.equals(s(b, "password_confirmation"))) return result(false, "As senhas não conferem");
        JsonObject u = pick(b, "name", "email", "password", "phone");
        u.addProperty("id", newId());
        u.addProperty("document", doc);
        u.add("company", pick(u, "id"));
        db.getAsJsonArray("users").add(u);
        return result(true, "Cadastro realizado com sucesso");
    }

    private JsonObject updateProfile(JsonObject u, String userId, JsonObject b) {
        if (!s(u, "id").equals(userId)) return result(false, "Sem permissão para este usuário");
        JsonObject other = userBy(s(b, "email"));
        if (other != null && other != u) return result(false, "E-mail já cadastrado");
        for (String k : new String[]{"email", "name", "phone"}) {
            if (!blank(s(b, k))) u.addProperty(k, s(b, k));
        }
        return result(true, "Perfil atualizado");
    }

    private JsonObject changeEmail(JsonObject b) {
        String doc = digits(s(b, "tax_document"));
        JsonObject u = doc.isEmpty() ? null : userBy(doc);
        String email = s(b, "email");
        if (u == null) return result(false, "Documento não encontrado");
        if (email == null || !email.contains("@")) return result(false, "E-mail inválido");
        if (userBy(email) != null) return result(false, "E-mail já cadastrado");
        u.addProperty("email_change", email);
        return result(true, "Solicitação de troca de e-mail enviada para " + email);
    }

    // ---- stores and catalogue

    // Sets whether the user follows the store; its outcome block is "response".
    private JsonObject follow(JsonObject u, JsonObject st, boolean follow) {
        JsonObject o = new JsonObject();
        o.add("response", result(st != null, st == null ? "Loja não encontrada" : follow ? "Seguindo" : "Deixou de seguir").get("result"));
        if (st == null) return o;
        JsonArray following = array(u, "following");
        following.remove(st.get("scheme_url"));
        if (follow) following.add(st.get("scheme_url"));
        JsonObject customer = new JsonObject();
        customer.addProperty("following", following.contains(st.get("scheme_url")));
        return with(o, "customer", customer);
    }

    private JsonObject storeJson(JsonObject st) {
        if (st == null) return null;
        JsonObject o = st.deepCopy();
        for (String k : new String[]{"seller_id", "uf", "config", "freights"}) o.remove(k);
        return with(o, "seller", find("sellers", "id", s(st, "seller_id")));
    }

    /**
     * filter_ids: comma-separated list (filter) ids, a product in any of them matches;
     * filter_items: comma-separated colour names or size keys, a product having any of them matches.
     */
    private JsonObject catalog(Req r) {
        JsonObject st = storeBy(r.a);
        if (st == null) return result(false, "Catálogo não encontrado");
        Set<String> ids = csv(r.q("filter_ids"));
        Set<String> items = csv(r.q("filter_items"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all("products")) {
            Set<String> lists = new HashSet<>();
            p.getAsJsonArray("lists").forEach(e -> lists.add(e.getAsString()));
            Set<String> has = new HashSet<>();
            for (JsonObject pack : all(p, "packs")) {
                for (JsonObject it : all(pack, "itens")) {
                    has.add(s(it.getAsJsonObject("color"), "name").toLowerCase(Locale.ROOT));
                    all(it, "sizes").forEach(size -> has.add(s(size, "key").toLowerCase(Locale.ROOT)));
                }
            }
            lists.retainAll(ids);
            has.retainAll(items);
            if (s(p, "store").equals(s(st, "id")) && (ids.isEmpty() || !lists.isEmpty()) && (items.isEmpty() || !has.isEmpty())) {
                list.add(productJson(p));
            }
        }
        return page(list, r, "Produtos");
    }

    private void addFilters(JsonArray list, String store, String parent, boolean recursive) {
        for (JsonObject f : all("filters")) {
            if (s(f, "store").equals(store) && (parent == null ? s(f, "parent") == null : parent.equals(s(f, "parent")))) {
                list.add(pick(f, "id", "name"));
                if (recursive) addFilters(list, store, s(f, "id"), true);
            }
        }
    }

    private static JsonObject productJson(JsonObject p) {
        if (p == null) return null;
        JsonObject o = p.deepCopy();
        o.remove("lists");
        o.remove("store");
        return o;
    }

    // ---- quotes

    /**
     * Each detail orders: with qtde "0" the pieces written in its sizes (open packs); with qtde N,
     * N packs of those pieces (closed packs, ptype 3 to 6, need N > 0). The chosen freight
     * (datafrete.valor_frete) is added to the price.
     */
    private JsonObject postQuote(JsonObject u, JsonObject b) {
        JsonObject st = storeBy(s(b, "scheme_url"));
        JsonArray details = b.getAsJsonArray("quotes_details");
        if (st == null) return result(false, "Marca não encontrada");
        if (details == null || details.size() == 0) return result(false, "Orçamento sem produtos");
        double total = 0;
        for (JsonObject d : all(b, "quotes_details")) {
            JsonObject p = find("products", "id", s(d, "product_id"));
            if (p == null || !s(p, "store").equals(s(st, "id"))) return result(false, "Produto não encontrado");
            if ("true".equals(s(p, "stockout"))) return result(false, s(p, "name") + " está esgotado");
            int pieces = 0;
            for (JsonObject it : all(d, "itens")) {
                for (JsonObject size : all(it, "sizes")) pieces += (int) number(s(size, "value"));
            }
            int packs = (int) number(s(d, "qtde"));
            if (packs <= 0 && Arrays.asList("3", "4", "5", "6").contains(s(p, "ptype"))) return result(false, "Informe os pacotes de " + s(p, "name"));
            int count = packs > 0 ? packs * pieces : pieces;
            if (count <= 0) return result(false, "Informe a quantidade de " + s(p, "name"));
            total += count * number("true".equals(s(p, "promotion")) ? s(p, "price_off") : s(p, "price"));
        }
        String addressId = s(b, "address_id");
        if (addressId != null && addresses(u).stream().noneMatch(a -> addressId.equals(s(a, "id")))) {
            return result(false, "Endereço não encontrado");
        }
        JsonObject freight = b.has("datafrete") && b.get("datafrete").isJsonObject() ? b.getAsJsonObject("datafrete") : null;
        if (freight != null) total += number(s(freight, "valor_frete"));
        JsonObject q = pick(b, "obs", "address_id", "datafrete", "quotes_details");
        q.addProperty("id", newId());
        q.addProperty("user_id", s(u, "id"));
        q.addProperty("company_id", s(st, "id"));
        q.addProperty("status", "Pendente");
        q.addProperty("date", now());
        q.addProperty("price", String.format(Locale.ROOT, "%.2f", total));
        db.getAsJsonArray("quotes").add(q);
        return with(result(true, "Orçamento enviado"), "response", quoteJson(q));
    }

    /**
     * The user's quotes, newest first. search: brand name or quote id; company_id: the brand's id;
     * range: only the last N days.
     */
    private JsonObject quotes(JsonObject u, Req r) {
        String search = r.q("search");
        String days = digits(r.q("range"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : all("quotes")) {
            JsonObject json = quoteJson(q);
            if (s(u, "id").equals(s(q, "user_id"))
                    && (contains(s(json, "company_name"), search) || s(q, "id").equals(search))
                    && (r.q("company_id") == null || r.q("company_id").equals(s(q, "company_id")))
                    && (days.isEmpty() || !LocalDateTime.parse(s(q, "date"), DATE).isBefore(LocalDateTime.now().minusDays(Long.parseLong(days))))) {
                list.add(json);
            }
        }
        list.sort(Comparator.comparing((JsonObject q) -> s(q, "date")).reversed());
        return page(list, r, "Orçamentos");
    }

    private JsonObject quote(JsonObject u, String id) {
        JsonObject q = find("quotes", "id", id);
        return q != null && s(u, "id").equals(s(q, "user_id")) ? q : null;
    }

    private JsonObject quoteJson(JsonObject q) {
        if (q == null) return null;
        JsonObject st = find("stores", "id", s(q, "company_id"));
        JsonObject o = pick(q, "id", "status", "date", "price", "last_contact");
        o.add("company_name", st.get("name"));
        o.add("company_photo", st.get("icon"));
        return o;
    }

    // ---- addresses and freight

    private List<JsonObject> addresses(JsonObject u) {
        return all("addresses").stream().filter(a -> companyId(u).equals(s(a, "company_id"))).collect(Collectors.toList());
    }

    private static void copyAddress(JsonObject from, JsonObject to) {
        for (String k : ADDRESS_FIELDS) {
            if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k));
        }
    }

    /**
     * Each of the brand's options: base + per_piece * total_quantity, free from free_above of
     * total_price; 3 more days when the zip code is in another state than the brand.
     */
    private JsonObject freight(JsonObject u, JsonObject st, JsonObject b) {
        JsonObject zip = find("zipcodes", "cep", digits(s(b, "cep")));
        int quantity = (int) number(s(b, "total_quantity"));
        double price = number(s(b, "total_price"));
        if (st == null) return result(false, "Marca não encontrada");
        if (zip == null) return result(false, "CEP não encontrado");
        if (quantity <= 0) return result(false, "Carrinho vazio");
        JsonArray list = new JsonArray();
        for (JsonObject f : all(st, "freights")) {
            double value = f.has("free_above") && price >= number(s(f, "free_above")) ? 0
                    : number(s(f, "base")) + number(s(f, "per_piece")) * quantity;
            int days = (int) number(s(f, "days")) + (s(st, "uf").equals(s(zip.getAsJsonObject("state"), "name")) ? 0 : 3);
            JsonObject o = pick(f, "descricao");
            o.addProperty("valor_frete", Math.round(value * 100) / 100.0);
            o.addProperty("prazo", days + " dias úteis");
            list.add(o);
        }
        return with(result(true, "Fretes calculados"), "response", list);
    }

    // ---- state

    private JsonObject me(Req r) {
        String auth = r.auth == null ? "" : r.auth;
        String userId = auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        if (userId == null) throw new Status(401);
        return find("users", "id", userId);
    }

    private JsonObject userBy(String emailOrDocument) {
        if (blank(emailOrDocument)) return null;
        boolean email = emailOrDocument.contains("@");
        return all("users").stream().filter(u -> email ? emailOrDocument.trim().equalsIgnoreCase(s(u, "email"))
                : digits(emailOrDocument).equals(s(u, "document"))).findFirst().orElse(null);
    }

    private JsonObject storeBy(String idOrSchemeUrl) {
        JsonObject st = find("stores", "scheme_url", idOrSchemeUrl);
        return st != null ? st : find("stores", "id", idOrSchemeUrl);
    }

    private static String companyId(JsonObject u) {
        return s(u.getAsJsonObject("company"), "id");
    }

    private JsonObject find(String name, String key, String value) {
        return all(name).stream().filter(o -> value != null && value.equals(s(o, key))).findFirst().orElse(null);
    }

    private List<JsonObject> all(String name) {
        return all(db, name);
    }

    private static List<JsonObject> all(JsonObject parent, String name) {
        List<JsonObject> list = new ArrayList<>();
        parent.getAsJsonArray(name).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return LocalDateTime.now().format(DATE);
    }

    // ---- JSON and text

    private static JsonObject result(boolean success, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.addProperty("message", message);
        return with(new JsonObject(), "result", result);
    }

    // The value under key with a successful result, or a refusal with the message when it is null.
    private static JsonObject found(JsonObject value, String key, String refusal) {
        return value == null ? result(false, refusal) : with(result(true, "OK"), key, value);
    }

    private static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.get(k));
        return o;
    }

    // One page (page, per_page: 1 and 10 when absent) as {current_page, last_page, data}.
    private static JsonObject page(List<JsonObject> list, Req r, String message) {
        int perPage = Math.max(1, (int) number(r.q("per_page") == null ? "10" : r.q("per_page")));
        int page = Math.max(1, (int) number(r.q("page") == null ? "1" : r.q("page")));
        JsonArray data = new JsonArray();
        list.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(data::add);
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (list.size() + perPage - 1) / perPage));
        o.add("data", data);
        return with(result(true, message), "response", o);
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static boolean blank(String text) {
        return text == null || text.isBlank();
    }

    private static boolean contains(String text, String search) {
        return blank(search) || text != null && text.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT));
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Set<String> csv(String text) {
        Set<String> set = new HashSet<>();
        for (String part : (text == null ? "" : text).split(",")) {
            if (!part.isBlank()) set.add(part.trim().toLowerCase(Locale.ROOT));
        }
        return set;
    }

    // A plain 8x8 PNG whose colour follows the image name.
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, name.hashCode() & 0x7F7F7F | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // An answer with only an HTTP status and no body.
    private static class Status extends RuntimeException {
        final int code;

        Status(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    // One request. at() matches a route pattern ("*" = one segment, kept in a).
    private static class Req {
        final String method;
        final String[] seg;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final String auth;
        String a;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            seg = ex.getRequestURI().getPath().substring(1).split("/");
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            auth = ex.getRequestHeaders().getFirst("Authorization");
        }

        boolean at(String m, String pattern) {
            String[] p = pattern.split("/");
            if (!method.equals(m) || p.length != seg.length) return false;
            String arg = null;
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) arg = seg[i];
                else if (!p[i].equals(seg[i])) return false;
            }
            a = arg;
            return true;
        }

        String q(String key) {
            return query.get(key);
        }
    }
}
