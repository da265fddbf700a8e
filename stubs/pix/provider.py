#!/usr/bin/env python3
"""Stand-in for the Pix PSPs the SDK calls (Sicoob, Sicredi), whose hosts can't be reached here.

It answers over HTTPS and requires a client certificate signed by ca.crt beside it (the .pfx the back-office
stand-in hands out, stubs/backoffice/certificados/restaurante.pfx, is one); server.crt/server.key are its
own. The app is pointed here by the system property sdkclosmaqpay.pix.host = https://127.0.0.1:<port>.
Both PSPs' paths are served:
  POST <token path>                       OAuth2 client_credentials, Basic clientId:secret held in psp.json
  POST /cob, GET|PATCH /cob/<txid>        immediate charges (under /pix/api/v2 or /api/v2), Bearer token
  PUT|GET /pix/<e2eid>/devolucao/<id>     refunds of a received Pix
  POST /pagar/<txid>                      a run pays a charge (body may name the payer: {"nome","cpf"|"cnpj"})
Charges, payments, refunds and tokens are kept in memory. A charge not paid within its expiration is
removed (REMOVIDA_PELO_PSP); a refund settles (DEVOLVIDO) some seconds after it is asked for.
Errors are JSON {type,title,status,detail}.

    python3 stubs/pix/provider.py [port]     (0 picks a free port; the port is printed as "PORT <n>")
"""
import base64, datetime, json, os, random, re, secrets, ssl, string, sys, threading
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, 'psp.json'), encoding='utf-8') as f:
    PSP = json.load(f)
TOKEN_PATHS = ('/auth/realms/cooperado/protocol/openid-connect/token', '/oauth/token')
API_PREFIXES = ('/pix/api/v2', '/api/v2')
LOCK = threading.Lock()
TOKENS = {}        # access_token -> (clientId, scopes, expires at)
COBRANCAS = {}     # txid -> charge
PIX = {}           # endToEndId -> (txid, pix)
DEVOLUCOES = {}    # (endToEndId, id) -> refund


class Erro(Exception):
    def __init__(self, status, title, detail):
        super().__init__(detail)
        self.status, self.title, self.detail = status, title, detail


def agora():
    return datetime.datetime.now(datetime.timezone.utc)


def iso(instante):
    return instante.strftime('%Y-%m-%dT%H:%M:%S.') + '%03dZ' % (instante.microsecond // 1000)


def emv(campo, valor):
    return '%s%02d%s' % (campo, len(valor), valor)


def crc16(texto):
    crc = 0xFFFF
    for byte in texto.encode('utf-8'):
        crc ^= byte << 8
        for _ in range(8):
            crc = ((crc << 1) ^ 0x1021 if crc & 0x8000 else crc << 1) & 0xFFFF
    return '%04X' % crc


def brcode(location, valor):
    """The BR Code ("copia e cola") of a dynamic charge: EMV fields pointing at its location, with CRC16."""
    texto = (emv('00', '01') + emv('01', '12') + emv('26', emv('00', 'br.gov.bcb.pix') + emv('25', location))
             + emv('52', '0000') + emv('53', '986') + emv('54', valor) + emv('58', 'BR')
             + emv('59', 'RESTAURANTE') + emv('60', 'SAO PAULO') + emv('62', emv('05', '***')) + '6304')
    return texto + crc16(texto)


def cliente(handler, form):
    autorizacao = handler.headers.get('Authorization', '')
    if not autorizacao.startswith('Basic '):
        raise Erro(401, 'Não autorizado', 'Credenciais do cliente ausentes')
    client_id, _, secret = base64.b64decode(autorizacao[6:]).decode('utf-8').partition(':')
    registro = PSP['clientes'].get(client_id)
    if registro is None or registro['secret'] != secret:
        raise Erro(401, 'Não autorizado', 'Client id ou secret inválidos')
    if form.get('grant_type') != 'client_credentials':
        raise Erro(400, 'Requisição inválida', 'grant_type deve ser client_credentials')
    return client_id


def token(handler, form):
    client_id = cliente(handler, form)
    scope = form.get('scope', '')
    access_token = secrets.token_urlsafe(24)
    TOKENS[access_token] = (client_id, scope.split(), agora() + datetime.timedelta(seconds=PSP['token_expira_em']))
    return 200, {'access_token': access_token, 'token_type': 'Bearer', 'expires_in': PSP['token_expira_em'],
                 'scope': scope}


def autorizado(handler, scope):
    """The clientId of a valid Bearer token holding the scope."""
    autorizacao = handler.headers.get('Authorization', '')
    registro = TOKENS.get(autorizacao[7:]) if autorizacao.startswith('Bearer ') else None
    if registro is None or registro[2] < agora():
        raise Erro(401, 'Não autorizado', 'Token de acesso inválido ou expirado')
    if scope not in registro[1]:
        raise Erro(403, 'Acesso negado', 'O token não tem o escopo ' + scope)
    return registro[0]


def cobranca(txid):
    """The charge txid; an ATIVA one past its expiration is removed by the PSP first."""
    if txid not in COBRANCAS:
        raise Erro(404, 'Cobrança não encontrada', 'Nenhuma cobrança com o txid ' + txid)
    cob = COBRANCAS[txid]
    criacao = datetime.datetime.strptime(cob['calendario']['criacao'], '%Y-%m-%dT%H:%M:%S.%fZ')
    expira_em = criacao.replace(tzinfo=datetime.timezone.utc) + datetime.timedelta(
        seconds=cob['calendario']['expiracao'])
    if cob['status'] == 'ATIVA' and agora() >= expira_em:
        cob['status'] = 'REMOVIDA_PELO_PSP'
    return cob


def criar_cobranca(handler, corpo):
    client_id = autorizado(handler, 'cob.write')
    valor = (corpo.get('valor') or {}).get('original') or ''
    if not re.fullmatch(r'\d{1,10}\.\d{2}', valor) or float(valor) <= 0:
        raise Erro(400, 'Cobrança inválida', 'valor.original deve ser positivo com duas casas: ' + valor)
    if corpo.get('chave') not in PSP['clientes'][client_id]['chaves']:
        raise Erro(400, 'Cobrança inválida', 'A chave %s não pertence ao recebedor' % corpo.get('chave'))
    expiracao = (corpo.get('calendario') or {}).get('expiracao') or 86400
    txid = ''.join(random.choices(string.ascii_letters + string.digits, k=32))
    location = '%s/qr/v2/%s' % (handler.headers.get('Host', '127.0.0.1'), secrets.token_hex(16))
    cob = {'calendario': {'criacao': iso(agora()), 'expiracao': expiracao}, 'txid': txid, 'revisao': 0,
           'location': location, 'status': 'ATIVA', 'valor': {'original': valor}, 'chave': corpo['chave'],
           'pixCopiaECola': brcode(location, valor)}
    COBRANCAS[txid] = cob
    return 201, cob


def revisar_cobranca(handler, txid, corpo):
    autorizado(handler, 'cob.write')
    cob = cobranca(txid)
    if corpo.get('status') != 'REMOVIDA_PELO_USUARIO_RECEBEDOR':
        raise Erro(400, 'Cobrança inválida', 'Só se pode remover a cobrança (REMOVIDA_PELO_USUARIO_RECEBEDOR)')
    if cob['status'] != 'ATIVA':
        raise Erro(400, 'Cobrança inválida', 'A cobrança está ' + cob['status'])
    cob['status'] = corpo['status']
    cob['revisao'] += 1
    return 200, cob


def pagar(txid, corpo):
    cob = cobranca(txid)
    if cob['status'] != 'ATIVA':
        raise Erro(400, 'Cobrança inválida', 'A cobrança está ' + cob['status'])
    instante = agora()
    e2eid = 'E' + PSP['ispb'] + instante.strftime('%Y%m%d%H%M') + secrets.token_hex(6)[:11]
    pix = {'endToEndId': e2eid, 'txid': txid, 'valor': cob['valor']['original'], 'chave': cob['chave'],
           'horario': iso(instante), 'infoPagador': corpo.get('infoPagador', ''),
           'pagador': {'nome': corpo.get('nome', 'Pagador de Teste'),
                       **({'cnpj': corpo['cnpj']} if 'cnpj' in corpo else {'cpf': corpo.get('cpf', '12345678909')})}}
    cob['status'] = 'CONCLUIDA'
    cob['pix'] = [pix]
    PIX[e2eid] = (txid, pix)
    return 200, cob


def devolucao(e2eid, id):
    chave = (e2eid, id)
    if chave not in DEVOLUCOES:
        raise Erro(404, 'Devolução não encontrada', 'Nenhuma devolução %s para o Pix %s' % (id, e2eid))
    dev = DEVOLUCOES[chave]
    solicitada = datetime.datetime.strptime(dev['horario']['solicitacao'], '%Y-%m-%dT%H:%M:%S.%fZ')
    liquida_em = solicitada.replace(tzinfo=datetime.timezone.utc) + datetime.timedelta(
        seconds=PSP['segundos_para_liquidar_devolucao'])
    if dev['status'] == 'EM_PROCESSAMENTO' and agora() >= liquida_em:
        dev['status'] = 'DEVOLVIDO'
        dev['horario']['liquidacao'] = iso(agora())
    return dev


def solicitar_devolucao(handler, e2eid, id, corpo):
    autorizado(handler, 'pix.write')
    if e2eid not in PIX:
        raise Erro(404, 'Pix não encontrado', 'Nenhum Pix recebido com o endToEndId ' + e2eid)
    if (e2eid, id) in DEVOLUCOES:
        raise Erro(400, 'Devolução inválida', 'Já existe a devolução %s para este Pix' % id)
    valor = corpo.get('valor') or ''
    if not re.fullmatch(r'\d{1,10}\.\d{2}', valor) or float(valor) <= 0:
        raise Erro(400, 'Devolução inválida', 'valor deve ser positivo com duas casas: ' + valor)
    pix = PIX[e2eid][1]
    devolvido = sum(float(d['valor']) for (e, _), d in DEVOLUCOES.items()
                    if e == e2eid and d['status'] != 'NAO_REALIZADO')
    if float(valor) > float(pix['valor']) - devolvido + 0.001:
        raise Erro(400, 'Devolução inválida', 'O valor excede o disponível para devolução do Pix')
    dev = {'id': id, 'rtrId': 'D' + PSP['ispb'] + agora().strftime('%Y%m%d%H%M') + secrets.token_hex(6)[:11],
           'valor': valor, 'natureza': corpo.get('natureza', 'ORIGINAL'),
           'horario': {'solicitacao': iso(agora())}, 'status': 'EM_PROCESSAMENTO', 'motivo': ''}
    DEVOLUCOES[(e2eid, id)] = dev
    pix.setdefault('devolucoes', []).append(dev)
    return 201, dev


def api(handler, metodo, caminho, corpo):
    partes = caminho.strip('/').split('/')
    if partes == ['cob'] and metodo == 'POST':
        return criar_cobranca(handler, corpo)
    if len(partes) == 2 and partes[0] == 'cob' and metodo == 'GET':
        autorizado(handler, 'cob.read')
        return 200, cobranca(partes[1])
    if len(partes) == 2 and partes[0] == 'cob' and metodo == 'PATCH':
        return revisar_cobranca(handler, partes[1], corpo)
    if len(partes) == 4 and partes[0] == 'pix' and partes[2] == 'devolucao':
        if metodo == 'PUT':
            return solicitar_devolucao(handler, partes[1], partes[3], corpo)
        if metodo == 'GET':
            autorizado(handler, 'pix.read')
            return 200, devolucao(partes[1], partes[3])
    raise Erro(404, 'Não encontrado', '%s %s' % (metodo, caminho))


class Handler(BaseHTTPRequestHandler):
    def answer(self, metodo):
        url = urlparse(self.path)
        tamanho = int(self.headers.get('Content-Length') or 0)
        texto = self.rfile.read(tamanho).decode('utf-8') if tamanho else ''
        try:
            with LOCK:
                if url.path in TOKEN_PATHS and metodo == 'POST':
                    status, resposta = token(self, {k: v[0] for k, v in parse_qs(texto).items()})
                elif url.path.startswith('/pagar/') and metodo == 'POST':
                    status, resposta = pagar(url.path[len('/pagar/'):], json.loads(texto or '{}'))
                else:
                    prefixo = next((p for p in API_PREFIXES if url.path.startswith(p + '/')), None)
                    if prefixo is None:
                        raise Erro(404, 'Não encontrado', url.path)
                    status, resposta = api(self, metodo, url.path[len(prefixo):], json.loads(texto or '{}'))
        except Erro as e:
            status, resposta = e.status, {'type': 'https://pix.bcb.gov.br/api/v2/error', 'title': e.title,
                                          'status': e.status, 'detail': e.detail}
        except ValueError as e:
            status, resposta = 400, {'title': 'JSON inválido', 'status': 400, 'detail': str(e)}
        corpo = json.dumps(resposta).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(corpo)))
        self.end_headers()
        self.wfile.write(corpo)

    def do_GET(self):
        self.answer('GET')

    def do_POST(self):
        self.answer('POST')

    def do_PUT(self):
        self.answer('PUT')

    def do_PATCH(self):
        self.answer('PATCH')

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    contexto = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    contexto.load_cert_chain(os.path.join(HERE, 'server.crt'), os.path.join(HERE, 'server.key'))
    contexto.load_verify_locations(os.path.join(HERE, 'ca.crt'))
    contexto.verify_mode = ssl.CERT_REQUIRED
    servidor = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8443), Handler)
    servidor.socket = contexto.wrap_socket(servidor.socket, server_side=True)
    print('PORT %d' % servidor.server_address[1], flush=True)
    servidor.serve_forever()
